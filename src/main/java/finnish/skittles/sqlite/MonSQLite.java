/*
 * Supplies the SQL-building vocabulary and date conversion that database classes such as
 * BddJoueurs inherit. Keyword fields carry their own spaces, so queries are built by plain string
 * joining. Helpers quote values, prefix columns with table names and build comparison clauses.
 * Static formatters convert Calendar values to and from the yyyy-MM-dd and yyyy-MM-dd HH:mm text
 * stored in the database.
 */
package finnish.skittles.sqlite;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonSQLite {

	static SimpleDateFormat monFormatDate = new SimpleDateFormat("yyyy-MM-dd");
	static SimpleDateFormat monFormatHeure = new SimpleDateFormat("HH:mm");
	static SimpleDateFormat monFormatDateHeure = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Keywords are padded with spaces, so SELECT + ALL + FROM + table needs no added separators.
	 * COUNT, SUM and MAX are left bare because entreParenthese puts the spaces around their
	 * argument.
	 */
	protected String 		COUNTALL 			= "COUNT(*)";
	protected String 		COUNT 				= "COUNT";
	protected String 		SUM 				= "SUM";
	protected String 		MAX					= "MAX";
	protected String		AND					= " AND ";		
	protected String		OR					= " OR ";
	protected String		ISNULL				= " IS NULL ";
	protected String		ISNOTNULL			= " IS NOT NULL ";
	protected String		WHERE				= " WHERE ";
	protected String		GROUPBY				= " GROUP BY ";
	protected String		ORDERBY				= " ORDER BY ";
	protected String		ASC					= " ASC ";
	protected String		DESC				= " DESC ";
	protected String		NULL				= "null";

	protected String		SELECT				= " SELECT ";
	protected String		DELETE				= " DELETE ";
	protected String		ALL					= " * ";
	protected String		SELECTDISTINCT		= " SELECT DISTINCT ";
	protected String		UNION				= " UNION ALL ";
	protected String 		FROM				= " FROM ";
	protected String 		EGAL				= " = ";
	protected String 		DIFFERENT			= " != ";
	protected String		AS					= " AS ";
	protected String		ON					= " ON ";
	protected String		LEFTJOIN			= " LEFT JOIN ";
	protected String		INNERJOIN			= " INNER JOIN ";
	protected String		LIMIT 				= " LIMIT ";
	protected String		CASE				= " CASE ";
	protected String		END					= " END ";
	protected String		WHEN				= " WHEN ";
	protected String		THEN				= " THEN ";
	protected String		INSERT				= " INSERT ";
	protected String		UPDATE				= " UPDATE ";
	protected String		SET					= " SET ";
	protected String		REPLACE				= " REPLACE ";
	protected String		INTO				= " INTO ";
	protected String		VALUES				= " VALUES ";
	protected String		LIKE				= " LIKE ";
	protected String		IN					= " IN ";
	protected String		NOT					= " NOT ";

	SimpleDateFormat monFormatDate2 = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Null becomes the unquoted word null. Any other value has its single quotes doubled and is
	 * wrapped in quotes, so it's becomes 'it''s'.
	 */
	protected String valeurSQL(String valeur) {
		if (valeur==null) {
			return NULL;
		}
		return "'"+valeur.replaceAll("'", "''")+"'";
	}
	
	/**
	 * Adds a space on each side so the group can sit between other fragments, as in COUNT (x) .
	 */
	protected String entreParenthese(String valeur) {
		return " ("+valeur+") ";
	}
	
	public static String formatDate(Calendar cal) {
		if (cal == null) {
			return null;
		}
		
		return monFormatDate.format(cal.getTime());
	}

	public static String formatDateHeure(Calendar cal) {
		if (cal == null) {
			return null;
		}
		
		return monFormatDateHeure.format(cal.getTime());
	}
	
	/**
	 * A colon in the text selects the yyyy-MM-dd HH:mm pattern; text without one is parsed as
	 * yyyy-MM-dd. Null or empty text gives null. Unparseable text prints a stack trace, and the
	 * returned Calendar then holds the current time.
	 */
	public static Calendar toCalendar(String date) {
		if (date == null || date.equals("")) {
			return null;
		}

		Calendar result = Calendar.getInstance();
		try {
			if (date.contains(":")) {
				result.setTime(monFormatDateHeure.parse(date));
			} else {
				result.setTime(monFormatDate.parse(date));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatHeure(Calendar cal) {
		if (cal == null) {
			return null;
		}

		return monFormatHeure.format(cal.getTime());
	}
	/**
	 * Joining with a space means that an HH:mm time makes the text match the date-time pattern.
	 */
	public Calendar toCalendar(String date, String heure) {
		return toCalendar(date + " " + heure);
	}

	/**
	 * Null or empty text gives null; any other text goes straight to BigDecimal, which throws
	 * NumberFormatException when it is not a number.
	 */
	public BigDecimal newDecimal(String valeur) {
		if (valeur==null || valeur.equals("")) {
			return null;
		}
		return new BigDecimal(valeur);
	}

	/**
	 * Null gives an IS NULL test and "*" returns null instead of a clause. Any other value is
	 * compared with a literal quoted by valeurSQL.
	 */
	public String estEgal(String elem, String valeur) {
		if (valeur==null) {
			return elem+ISNULL;
		}
		if (valeur.equals("*")) {
			return null;
		}
		return elem +EGAL+ valeurSQL(valeur);
	}
	public String estDifferent(String elem, String valeur) {
		if (valeur==null) {
			return elem+ISNOTNULL;
		}
		if (valeur.equals("*")) {
			return null;
		}
		return elem +DIFFERENT+ valeurSQL(valeur);
	}
	public String estEgal(Champ elem, String valeur) {
		return estEgal(elem.nom, valeur);
	}
	public String estDifferent(Champ elem, String valeur) {
		return estDifferent(elem.nom, valeur);
	}
	
	public String prefix(String table, Champ champ) {
		return prefix(table, champ.nom);		
	}
	public String prefix(String table, String champ) {
		return table+"."+champ;		
	}

	/**
	 * These helpers put val between single quotes as it is, without the quote doubling that
	 * valeurSQL applies.
	 */
	public String inferieurOuEgalA(String col, String val) {
		return col+" <= '"+val+"'" ;
	}
	public String inferieurA(String col, String val) {
		return col+" < '"+val+"'" ;
	}
	public String superieurOuEgalA(String col, String val) {
		return col+" >= '"+val+"'" ;
	}
	public String superieurA(String col, String val) {
		return col+" > '"+val+"'" ;
	}
	
}
