#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <out>/aars: their classes go to <out>/classes, and their
# resources are compiled with src/main/res into <out>/resources.ap_, with an R class for each package.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$(realpath -m "${1:-target}")
args=(); pkgs=()
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar" "$out/test-classes"
for f in "$out"/aars/*.aar; do
  d=$out/aar/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$out/classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for f in "$out"/test-aars/*.aar; do
  [ -f "$out/aars/$(basename "$f")" ] && continue
  d=$out/aar-test/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$out/test-classes" && jar xf "$d/classes.jar")
done
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" ${extra:+--extra-packages "$extra"} -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
# The app's own Manifest.java is committed; aapt's copy of it would be a duplicate class.
rm -f "$out/generated-sources/r/com/milenex/match/Manifest.java"
