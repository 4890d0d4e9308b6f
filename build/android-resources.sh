#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, puts their
# classes on the class paths, compiles the app's and the AARs' resources with aapt v1 into
# target/resources.ap_ and writes the R classes of the AAR packages. Skips itself when nothing changed.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
OUT_R=$T/generated-sources/r
STAMP=$T/resources.ap_

if [ -f "$STAMP" ] && [ -d $T/classes/androidx ] && [ -d "$OUT_R" ] &&
   [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars-main.txt $T/aars-test.txt -newer "$STAMP" 2>/dev/null)" ]; then
  exit 0
fi
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# unpack <list file> <class output dir>: one folder per AAR under target/aar, classes into the output
unpack() {
  tr ':' '\n' < "$1" | while read -r aar; do
    [ -n "$aar" ] || continue
    dir=$T/aar/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir" "$2"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
    done
    echo "$dir"
  done
}
mkdir -p $T
unpack $T/aars-test.txt $T/test-classes > /dev/null
dirs=$(unpack $T/aars-main.txt $T/classes)

res_args=(-S src/main/res)
packages=()
for dir in $dirs; do
  [ -d "$dir/res" ] || continue
  # aapt v1 reads neither aapt2's <id name=".."/> nor a format on a redeclared android: attribute
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  # nor a forward @id reference to an id that the same layout declares further down
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

rm -rf "$OUT_R"; mkdir -p "$OUT_R"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  "${res_args[@]}" -m -J "$OUT_R" -F "$STAMP" --extra-packages "$extra"

# the first commit holds these R classes itself
rm -f "$OUT_R"/com/ixlevel/livefootballscoreapps/R.java "$OUT_R"/androidx/lifecycle/runtime/R.java \
  "$OUT_R"/androidx/lifecycle/viewmodel/savedstate/R.java
