#!/bin/bash
# Puts the support AARs' classes on the class paths and makes R and resources.ap_ with aapt.
# Called by Maven (exec-maven-plugin) with the folder for the generated R sources.
set -e
cd "$(dirname "$0")/.."
target=$PWD/target
mkdir -p "$1" "$target/classes" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for scope in main test; do
    dest=$target/classes
    [ $scope = test ] && dest=$target/test-classes
    for aar in "$target"/aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=$target/aar-unzipped/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$1" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
