#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that copy-dependencies put in target/aars (and
# target/test-aars), puts their classes on the class paths, links all resources with Debian's aapt
# into R sources and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  case "$aar" in */appcompat-v7-*|*/recyclerview-v7-*|*/cardview-v7-*|*/support-*|*/animated-vector-drawable-*) continue;; esac
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
for aar in "$T"/test-aars/*.aar; do
  d=$T/aar/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
# Library res that aapt 10 rejects, fixed in the unpacked copies only.
{ grep -rl '<id name=' "$T"/aar/*/res/values* || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g'
{ grep -rlE 'format="[a-z|]+" name="android:' "$T"/aar/*/res/values* || true; } | xargs -r sed -i -E 's/format="[a-z|]+" (name="android:)/\1/g'
mkdir -p "$T/aar/ids/res/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$T"/aar/*/res/layout* | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aar/ids/res/values/ids.xml"
extra=$(IFS=:; echo "${pkgs[*]}:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -S "$T/aar/ids/res" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.apps.wd.k_addict
PROPS
