#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path in target/classes),
# then has Debian's aapt make R (for the app, the framework package and every library with
# resources) and the resource APK that Robolectric's binary resource mode loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/classes/com/android/tools
RES=""
PKGS="com.elvaza.framelibrary"
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
        # The video player is built on the old support library: point it at AndroidX, as Jetifier does.
        case "$d" in *jiecaovideoplayer*)
            java -cp "$JARJAR_CLASSPATH" org.pantsbuild.jarjar.Main process tools/jetifier.rules "$d/classes.jar" "$d/androidx.jar"
            mv "$d/androidx.jar" "$d/classes.jar";;
        esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
        done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/motor.ap_ --extra-packages "$PKGS"
BASE=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BASE/$T/motor.ap_
android_custom_package=com.tellalin.motor
PROPS
