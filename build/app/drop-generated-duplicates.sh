#!/usr/bin/env bash
# Deletes a class that kapt generated when the sources already hold a file of the same class.
set -euo pipefail
sources=$1 generated=$2
[ -d "$generated" ] || exit 0
find "$generated" -name '*.java' | while read -r file; do
  rel=${file#"$generated"/}
  base=${rel%.java}
  if [ -f "$sources/$base.kt" ] || [ -f "$sources/$base.java" ]; then rm -f "$file"; fi
done
