#!/usr/bin/env bash
# Compiles the app's resources with aapt2 and links them with the libraries' (compiled by libs/unpack.sh)
# against Debian's framework-res.apk. Writes R for com.edf.mobile and for each library package, the
# resource apk (which carries the app's assets too: Robolectric reads them from it), and
# com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
target=$1
libs=$2
aapt2=$3
framework=$4
root=$(cd .. && pwd)
mkdir -p "$target/res-flat" "$target/generated-sources/r" "$target/test-config/com/android/tools"
rm -f "$target/res-flat/app.zip"
"$aapt2" compile --dir "$root/src/main/res" -o "$target/res-flat/app.zip"
overlays=()
for zip in "$libs"/res-flat/*.zip "$target/res-flat/app.zip"; do overlays+=(-R "$zip"); done
stable=()
[ -f stable-ids.txt ] && stable=(--stable-ids stable-ids.txt)
rm -rf "$target/generated-sources/r"
"$aapt2" link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${overlays[@]}" "${stable[@]}" --java "$target/generated-sources/r" \
    --extra-packages "$(paste -sd: "$libs/packages.txt")" \
    -A "$root/src/main/assets" -o "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.edf.mobile
PROPS
