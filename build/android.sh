#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (it puts none on a class path) and runs Debian's aapt.
#   main AARs: classes.jar and libs/*.jar into target/classes, res/ and package name for aapt
#   test-only AARs (e.g. androidx.test:monitor for Robolectric): classes into target/test-classes
# aapt writes the R classes of this project and of every AAR package into target/generated-sources/r
# and the resource apk target/resources.ap_ that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
work=$t/aar
mkdir -p "$work" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # aar-file, class-dir; prints "resdir package" when the AAR has resources
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$work/$name
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && unzip -qqo "$jar" -x 'META-INF/*' > /dev/null)
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
}

resargs=()
pkgs=com.landalia.plugincommonbase
for aar in "$t"/aar-main/*.aar; do
  while read -r res pkg; do
    resargs+=(-S "$res")
    pkgs=$pkgs:$pkg
  done < <(unpack "$aar" "$t/classes")
done
for aar in "$t"/aar-test/*.aar; do
  [ -f "$t/aar-main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" > /dev/null
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
