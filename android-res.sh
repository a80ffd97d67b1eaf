#!/usr/bin/env bash
# Generates Android resources for the Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR dependency into target/aars/).
#  - puts each AAR's classes.jar (+ libs/*.jar) contents into target/classes
#  - links app res + all AAR res with Debian's aapt into target/resources.ap_
#  - generates R.java for the app package, the extra packages given as args and every AAR
#    package that has resources, and compiles them into target/classes
#  - writes com/android/tools/test_config.properties (Robolectric binary resources) to target/test-classes
# Usage: android-res.sh <app-package> [extra R package]...
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  echo "android-res.sh: installing aapt, android-framework-res, unzip" >&2
  $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

pkg=$1; shift
extra=("$@")
res=(-S src/main/res)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do
  d=${a%.aar}/
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do   # META-INF skipped: no foreign *.kotlin_module in target/classes
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res+=(-S "${d}res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
javac -nowarn -encoding UTF-8 --release 8 -d $T/classes $(find $T/generated-sources/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
