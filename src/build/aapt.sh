#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (cwd = ${basedir}).
# 1) unpacks the AARs that maven-dependency-plugin copied to target/aar,
# 2) puts every AAR's classes.jar (+ libs/*.jar) into target/classes,
# 3) aapt: R.java for the app + every library package, and target/resources.ap_,
# 4) writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
for t in aapt unzip perl; do command -v $t >/dev/null || { echo "missing $t: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf $T/aar-x $T/generated-sources/aapt $T/merged-assets $T/generated-test-resources
mkdir -p $T/classes $T/generated-sources/aapt $T/merged-assets $T/generated-test-resources/com/android/tools
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
res=(-S src/main/res)
pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 vs. AAPT2-era AARs: <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs;
    # forward references @id/x in layouts -> @+id/x
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr\s+)format="[^"]*"\s+(name="android:)}{$1$2}g;
      s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g;' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/aapt -A $T/merged-assets -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
