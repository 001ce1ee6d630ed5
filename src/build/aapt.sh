#!/usr/bin/env bash
# Android build step for Maven: the AARs are unpacked and their classes join the class path (those
# that only the tests bring in target/aar-test-classes); Debian's aapt compiles src/main/res with the
# AARs' res into R (one per package) and target/resources.ap_.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r"
for aar in "$T"/aar-test/*.aar; do
    [ -e "$T/aar/$(basename "$aar")" ] || (cd "$T/aar-test-classes" && jar xf "$OLDPWD/$aar" classes.jar && jar xf classes.jar && rm classes.jar)
done
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
    a="${aar%.aar}"
    rm -rf "$a" && mkdir -p "$a" && (cd "$a" && jar xf "../$(basename "$aar")")
    [ -f "$a/classes.jar" ] && (cd "$T/classes" && jar xf "$OLDPWD/$a/classes.jar")
    if [ -d "$a/res" ]; then
        # Debian's aapt refuses <id name="..."/> in values XML
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' "$a"/res/values*/*.xml 2>/dev/null || true
        res+=(-S "$a/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
