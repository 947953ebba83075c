#!/usr/bin/env bash
# Deletes an Autowired injector that kapt generated when the sources already hold that class
# (the first commit's injectors are Kotlin files, some under another file name).
set -euo pipefail
sources=$1 generated=$2
[ -d "$generated" ] || exit 0
find "$generated" -name '*$$ARouter$$Autowired.java' | while read -r file; do
  rel=${file#"$generated"/}
  package_dir=$(dirname "$rel")
  class=$(basename "$rel" .java)
  if grep -qsF "class \`$class\`" "$sources/$package_dir"/*.kt; then rm -f "$file"; fi
done
