#!/bin/bash
# Does for the Maven build what Maven can't: puts the classes of each AAR on the class path
# (unpacked into target/aar-classes, copied into target/classes), runs Debian's aapt over the app's and the libraries' resources
# (R classes and the resource package that Robolectric loads), copies the sources that the build
# compiles (src/main/java and stubs/, less those named in build/excluded.txt) and writes
# Robolectric's test config.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$root/target}
excluded=${2:-$root/build/excluded.txt}
src=$t/build-src
framework=/usr/share/android-framework-res/framework-res.apk

# The classes folder is made anew each build (no classes left from files now left out)
rm -rf "$t/classes" "$t/kotlin-classes" && mkdir -p "$t/classes" "$t/kotlin-classes" "$t/aar" "$t/aar-classes"
resdirs=()
packages=()
for aar in $(tr ':' '\n' < "$t/classpath.txt" | grep '\.aar$'); do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$t/aar-classes"; fi
    # Debian's aapt reads ids declared as <item type="id">, not the newer <id> tag
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

cp -r "$t/aar-classes/." "$t/classes/"

rm -rf "$src" && mkdir -p "$src"
cp -rp "$root/src/main/java/." "$src/"
if [ -d "$root/stubs" ]; then cp -rp "$root/stubs/." "$src/"; fi
if [ -f "$excluded" ]; then
  { grep -v '^\s*\(#\|$\)' "$excluded" || true; } | while read -r path; do
    path=${path#src/main/java/}; path=${path#stubs/}
    rm -rf "$src/$path"
  done
fi
find "$src" -type f ! -name '*.java' ! -name '*.kt' -delete

assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
rm -rf "$t/r" && mkdir -p "$t/r"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -F "$t/resources.ap_" -J "$t/r"
# This aapt writes every --extra-packages R to one file, so each package's R is made from the app's
for pkg in $(printf '%s\n' com.veldevia.sustream "${packages[@]}" | sort -u); do
  mkdir -p "$src/${pkg//.//}"
  sed "s/^package com\.veldevia\.sustream;/package $pkg;/" "$t/r/R.java" > "$src/${pkg//.//}/R.java"
done

conf=$t/test-config/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.veldevia.sustream
PROPS
