#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in target/aars: its res and manifest into
# target/aar/<name>/, its classes.jar and libs/*.jar into target/classes (META-INF kept).
# Debian's aapt 10 wants two rewrites of the AAR values: <id name="x"/> as <item type="id" .../>,
# and no format= on re-declared android: attributes. arouter-api still names the support library:
# its classes are jetified (../jetify.py), as the Android build's jetifier hands them on.
set -euo pipefail
target=$1
out=$target/aar
classes=$target/classes
rm -rf "$out"; mkdir -p "$out" "$classes"
: > "$target/aar-packages.txt"
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=$out/$name
  mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/' >> "$target/aar-packages.txt"
  fi
done
sort -u -o "$target/aar-packages.txt" "$target/aar-packages.txt"
python3 "$(dirname "$0")/../jetify.py" "$classes/com/alibaba/android/arouter"
