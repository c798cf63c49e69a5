#!/usr/bin/env bash
# The resource step of the Maven build (pom.xml runs it in generate-sources).
# 1. unpacks every AAR (build/aar-files) into build/aar/<artifactId> and puts its classes into build/classes;
# 2. copies the AARs' res/ and mends what Debian's aapt v1 cannot read;
# 3. aapt compiles src/main/res with the libraries' res into build/resources.ap_ (what Robolectric loads)
#    and writes the libraries' R classes into build/generated-r (the app's own R is src/.../R.java);
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
B=${1:-target}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/aar-res" "$B/generated-r" "$B/test-config/com/android/tools"

for f in "$B"/aar-files/*.aar; do
  d="$B/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -o -q "$f" -d "$d"
done

stamp="$B/resources.stamp"
inputs_changed() {
  [ -f "$stamp" ] || return 0
  [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$B/aar" scripts/resources.sh -newer "$stamp" -print -quit 2>/dev/null)" ]
}
inputs_changed || exit 0

packages=""
libres=()
for aar in "$B"/aar/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/classes.jar" ]; then unzip -o -q "$aar/classes.jar" -d "$B/classes"; fi
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -o -q "$jar" -d "$B/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "$B/aar-res/$name"; cp -r "$aar/res" "$B/aar-res/$name"
    find "$B/aar-res/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<macro [^>]*\/>//g; s/<macro [^>]*>.*?<\/macro>//gs;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
      s/<attr name="android:lStar"\s*\/>//g;' {} +
    find "$B/aar-res/$name" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    libres+=(-S "$B/aar-res/$name")
  fi
done
packages="${packages#:}:com.mapbox.maps"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$B/generated-r-tmp"; mkdir -p "$B/generated-r-tmp"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" "${assets[@]}" \
  --auto-add-overlay -I "$FRAMEWORK" --extra-packages "$packages" \
  -J "$B/generated-r-tmp" -F "$B/resources.ap_"
# android:lStar (API 31) is not in this framework-res, so it left the styleable above; androidx.core still
# reads ColorStateListItem_android_lStar: let it read the same value under the library's own lStar
find "$B/generated-r-tmp" -name R.java -exec perl -pi -e \
  's/^(\s*)public static final int ColorStateListItem_lStar = (\d+);/$&\n$1public static final int ColorStateListItem_android_lStar = $2;/' {} +
# the app's R is src/main/java/com/echo/infosoobrakaj/R.java, pinned by res/values/public.xml
rm -f "$B/generated-r-tmp/com/echo/infosoobrakaj/R.java"
rm -rf "$B/generated-r"; mv "$B/generated-r-tmp" "$B/generated-r"

cat > "$B/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.echo.infosoobrakaj
EOF
touch "$stamp"
