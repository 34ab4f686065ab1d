#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the support library AARs onto the class
# path, makes R with Debian's aapt and tells Robolectric where the app's resources are.
# Usage: android-build.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
classes=$target/classes
test_classes=$target/test-classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$test_classes/com/android/tools" "$gen"

# unpack <aar> <class dir>: extracts the AAR beside itself and its classes into <class dir>.
unpack() {
    local dir=${1%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$1")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
    done
}

res_args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    unpack "$aar" "$classes"
    dir=${aar%.aar}
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*.aar; do
    unpack "$aar" "$test_classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/app.ap_"

cat > "$test_classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quanelix.enigmapp
PROPERTIES
