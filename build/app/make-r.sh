#!/usr/bin/env bash
# Makes R (com.android.xpictsouf.tbctssquare.R and the R of each AAR's package) and resources.ap_
# with Debian's aapt, from the app's manifest and res together with the unpacked AARs' res;
# then points Robolectric at them through com/android/tools/test_config.properties.
set -euo pipefail
root=$1 target=$2 libs=$3 manifest=$4
framework=/usr/share/android-framework-res/framework-res.apk
rdir=$target/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir"
args=()
for res in "$libs"/aar/*/res; do
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] && args+=(-S "$res")
done
packages=$(paste -sd: "$libs/aar-packages.txt")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" \
  -M "$manifest" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  --extra-packages "$packages" -I "$framework" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.android.xpictsouf.tbctssquare
PROPS
