#!/bin/bash
# Android build step that Maven has no plugin for: unpacks the AAR libraries (their classes go
# into target/classes), compiles the app's and the libraries' resources with aapt into
# target/resources.apk and R.java, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/../target"
rm -rf aar && mkdir -p aar classes generated-sources/r test-classes/com/android/tools
res="" pkgs=""
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    # Debian's aapt knows no <id> tag and no format on a framework attribute: rewrite both.
    find "$d/res" -name 'values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${pkgs#:}" -F resources.apk
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_custom_package=com.cyratra.screensaver_64
PROPS
