#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
#   aapt.sh <basedir> <build-dir> <framework-res.apk>
# Needs the AARs copied by maven-dependency-plugin (copy-dependencies) into <build-dir>/aar-files/.
# Produces:
#   <build-dir>/aars/<group.artifact>/          each AAR unpacked (classes.jar, res/, R.txt, AndroidManifest.xml...)
#   <build-dir>/generated-sources/aapt/**/R.java   R for the app package and for every AAR package with an R.txt
#   <build-dir>/aapt/resources.ap_                 binary resource APK for Robolectric (resources.arsc + res/)
#   <build-dir>/aapt/assets/                       merged assets (app first, then AARs)
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=$3
AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt
WORK=$OUT/aapt

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework-res.apk not found at $FRAMEWORK" >&2; exit 1; }

# aapt 1 cannot read some things that resources built for aapt 2 contain; fix them in a copy:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="float" name="android:a"/> in a styleable ("already been defined") -> drop the format
#  a forward reference "@id/x" to an id defined later with @+id ("No resource found") -> "@+id/x"
sanitize_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -type f -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$res" -name '*.xml' -type f ! -path '*/values*/*' -exec sed -i -E \
    -e 's#"@id/#"@+id/#g' {} +
}

# unpack each AAR again only when its content or Jetify.java changed; drop folders of AARs no longer in the build
shopt -s nullglob
mkdir -p "$AARS"
jetify=()
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$AARS/$n"
  sum="$(cksum < "$f") $(cksum < "$BASE/src/build/Jetify.java")"
  if [ "$(cat "$d/.unpacked" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    sanitize_res "$d/res"
    jetify+=("$d/classes.jar")
    [ -d "$d/res" ] && jetify+=("$d/res")
    echo "$sum" > "$d/.unpacked"
  fi
done
# the few libraries built before AndroidX get their old names rewritten, in classes and resources (src/build/Jetify.java)
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$(ls "$OUT"/tools/asm-*.jar | tr '\n' ':')" "$BASE/src/build/Jetify.java" "${jetify[@]}"
fi
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$OUT/aar-files/$(basename "$d").aar" ] || rm -rf "$d"
done

rm -rf "$GEN" "$WORK"
mkdir -p "$GEN" "$WORK/assets"

mkdir -p "$WORK/app-res"
cp -r "$BASE/src/main/res/." "$WORK/app-res/"
sanitize_res "$WORK/app-res"
res_args=(-S "$WORK/app-res")     # app resources first: the first -S wins
pkgs=()
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$WORK/assets/"
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # an AAR whose R.txt is non-empty has code that reads <its package>.R at run time
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$WORK/assets/"
done

# framework attributes newer than the API-29 framework-res.apk (android:lStar...): a shim package
# "android" (aapt -x gives it package id 0x01) with their real public IDs, as a second -I
includes=(-I "$FRAMEWORK")
SHIM_XML="$BASE/src/build/framework-attrs-shim.xml"
if [ -f "$SHIM_XML" ]; then
  mkdir -p "$WORK/shim/res/values"
  cp "$SHIM_XML" "$WORK/shim/res/values/attrs.xml"
  printf '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$WORK/shim/AndroidManifest.xml"
  aapt package -f -x -M "$WORK/shim/AndroidManifest.xml" -S "$WORK/shim/res" -F "$WORK/shim/framework-shim.apk"
  includes+=(-I "$WORK/shim/framework-shim.apk")
fi

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$WORK/assets" \
  "${includes[@]}" \
  -J "$GEN" \
  "${extra[@]}" \
  -F "$WORK/resources.ap_"
