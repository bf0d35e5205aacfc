#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes, and runs Debian's aapt over the project's and the libraries' resources
# (R classes into target/generated-sources/r, the resource table into target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
mkdir -p src/main/assets
mkdir -p target/classes target/generated-sources/r
res_args=()
packages=(com.wellarel com.jalnovia.tac_module_base_ui gov.valbenix.iam.tacsdk gov.valbenix.iam.third.tac_module_senstime)
for f in "$aar"/*.aar; do
  d="${f%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  fi
  # androidx.test:monitor is a test-only library: surefire takes its classes.jar directly
  [ "$(basename "$d")" = monitor ] && continue
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$d/res" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets \
  --extra-packages "$extra" \
  -J target/generated-sources/r -F target/resources.ap_
