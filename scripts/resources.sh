#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, and compiles src/main/res with the AARs' res into
# R classes and the resources apk that Robolectric loads.
# Usage: scripts/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
T=$1
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(); PKGS=()
for f in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  name=$(basename "$f" .aar)
  dest=classes
  if [ "$(dirname "$f")" = "$T/aar-test" ]; then
    [ -f "$T/aar/$name.aar" ] && continue
    dest=test-classes
  fi
  d="$T/aar-x/$name"
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/$dest" -x 'META-INF/*'; fi
  if [ $dest = classes ]; then
    if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$2" -S src/main/res "${RES[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$T/test-classes/com/android/tools/test_config.properties"
