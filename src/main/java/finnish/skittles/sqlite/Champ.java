/*
 * Describes one table column: the name used in SQL text, its SQL type for table creation, and its
 * position in a cursor.
 */
package finnish.skittles.sqlite;

public class Champ {

	public String	type;
	public String	nom;
	public int 		index;

	public Champ(int p_index, String p_nom, String p_type) {
		this.type = p_type;
		this.nom = p_nom;
		this.index = p_index;
	}
	
	public String create() {
		return nom+ " " +type;
	}
	
	public String toString() {
		return nom; 
	}
}
