#!/usr/bin/env bash
# Android resources for a plain-Maven build, with Debian's aapt package (its aapt2, Android 10 / 2.19).
# Run by the pom (maven-antrun-plugin <exec>, phase generate-sources) after maven-dependency-plugin
# copy-dependencies has put the .aar files into target/aar/main-files/ and target/aar/test-files/ and
# build-classpath has written their resolution order to target/aar/main-order.txt.
#
# usage: aapt-resources.sh <basedir> <build-dir> <app-package> <gen-src-dir>
#  - unpacks each AAR into <build-dir>/aar/{main,test}/<file-name-without-.aar>/
#  - writes <build-dir>/aapt/resources.ap_       resources.arsc + compiled xml + assets (Robolectric reads it)
#  - writes <gen-src-dir>/<lib/pkg>/R.java       one R per AAR manifest package (compiled with the app)
#  - keeps  <build-dir>/aapt/r/<app/pkg>/R.java  aapt's R of the app package: NOT compiled (the committed
#                                                src/main/java/.../R.java is); kept for diffing
#  - writes <build-dir>/aapt/R.txt               text symbols of everything
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; GEN=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_all() { # <dir-with-.aar-files> <dest-root>
  local src=$1 dst=$2 f d
  rm -rf "$dst"; mkdir -p "$dst"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    d="$dst/$(basename "$f" .aar)"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
  done
}
unpack_all "$OUT/aar/main-files" "$OUT/aar/main"
unpack_all "$OUT/aar/test-files" "$OUT/aar/test"

WORK=$OUT/aapt
rm -rf "$WORK" "$GEN"
mkdir -p "$WORK/flat" "$WORK/r" "$GEN"

# AARs in Maven resolution order (a consumer before its dependencies) = highest priority first.
LIBS=()
if [ -s "$OUT/aar/main-order.txt" ]; then
  while read -r f; do [ -n "$f" ] && LIBS+=("$OUT/aar/main/$(basename "$f" .aar)"); done \
    < <(tr ':' '\n' < "$OUT/aar/main-order.txt")
else
  for d in "$OUT"/aar/main/*/; do LIBS+=("${d%/}"); done
fi

OVERLAYS=()   # aapt2 -R: "the last conflicting resource given takes precedence" -> lowest priority first
PKGS=()
for ((i=${#LIBS[@]}-1; i>=0; i--)); do
  d=${LIBS[$i]}
  [ -f "$d/AndroidManifest.xml" ] || continue
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$WORK/flat/$name.zip"
    OVERLAYS+=(-R "$WORK/flat/$name.zip")
  fi
  # every AAR gets an R class (its code may reference resources of its own deps through it)
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
OVERLAYS+=(-R "$WORK/flat/app.zip")          # the app wins over every library
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
"$AAPT2" link \
  -o "$WORK/resources.ap_" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${ASSETS[@]}" \
  --auto-add-overlay \
  "${OVERLAYS[@]}" \
  --java "$WORK/r" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$WORK/R.txt" \
  --emit-ids "$WORK/ids.txt"
{ set +x; } 2>/dev/null

# Library R classes -> generated sources; the app package's R stays out (the committed one is compiled).
APP_DIR=${APP_PKG//.//}
(cd "$WORK/r" && find . -name R.java ! -path "./$APP_DIR/R.java" | while read -r f; do
   mkdir -p "$GEN/$(dirname "$f")"; cp "$f" "$GEN/$f"; done)
# The committed R must agree with what was linked (public.xml pins its ids). Names are compared
# in lower case: a layout or drawable file name is the lower-case form of the name the code uses.
COMMITTED="$BASE/src/main/java/$APP_DIR/R.java"
if [ -f "$COMMITTED" ]; then
  fields() { awk 'function num(v,  i,n) { if (v !~ /^0x/) return v; n=0; for (i=3; i<=length(v); i++) n=n*16+index("0123456789abcdef",substr(tolower(v),i,1))-1; return n }
    /public static final class/{c=$5} /public static (final )?int [A-Za-z_0-9]+ ?=/{gsub(/[ \t;]/,"");sub(/publicstatic(final)?int/,"");split($0,kv,"=");print c"."tolower(kv[1])"="num(kv[2])}' "$1" | sort; }
  # numbered constants (colorId2131034339 = ...) name no resource: only those the linked resources define are compared
  missing=$(comm -23 <(fields "$COMMITTED") <(fields "$WORK/r/$APP_DIR/R.java") | grep -vE '^[a-z]+\.[a-z]+id[0-9]+=' || true)
  if [ -n "$missing" ]; then
    echo "ERROR: committed $COMMITTED disagrees with the linked resources (pin these in res/values/public.xml):" >&2
    echo "$missing" >&2
    echo "aapt2's values for them:" >&2
    for k in $(echo "$missing" | cut -d= -f1); do grep "^$k=" <(fields "$WORK/r/$APP_DIR/R.java") >&2 || echo "$k: not a resource" >&2; done
    exit 1
  fi
fi
echo "aapt2: $WORK/resources.ap_ ($(wc -c < "$WORK/resources.ap_") bytes); R.java for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages in $GEN"
