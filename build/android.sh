#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that maven-dependency-plugin copied (classes into
# target/classes, or target/test-classes for those only the tests use), runs Debian's aapt over the
# app's and the AARs' resources (R sources and target/resources.ap_), and writes the config that
# Robolectric reads to find them.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=()
pkgs=()
for f in $T/aars/all/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  unzip -qo "$f" -d "$d"
  out=$T/test-classes
  [ -f "$T/aars/app/$name.aar" ] && out=$T/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  [ "$out" = $T/classes ] || continue
  if [ -d "$d/res" ]; then
    # aapt 1 can't read the <id name="x"/> shorthand.
    find "$d/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  # Each AAR whose code uses resources needs an R class in its own package.
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<CONFIG
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.teltenix.travia.quiz
CONFIG
