#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs copied to target/aar, puts their
# classes in target/classes, makes R.java and target/res.apk with aapt in one run, and writes the
# test_config.properties that Robolectric reads to find the app's resources.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/aar-unpacked" "$target/classes"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt rejects <id name="..."/>, the form lifecycle and savedstate use.
        [ -f "$dir/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$target/r" -F "$target/res.apk"
javac -d "$target/classes" $(find "$target/r" -name R.java)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/res.apk
android_custom_package=com.graytsar.timezoneconverter
PROPERTIES
