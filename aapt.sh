#!/usr/bin/env bash
# Resource step of pom.xml: unpacks each AAR that it copied, puts its classes on the class path (pointed
# at AndroidX by jetify.py where they were built against the support library), fixes the things in
# their res that Debian's aapt 10 rejects, compiles all res into target/app.ap_ with the R sources, and
# points Robolectric at the manifest and that package.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=flc.ast
for a in "$t"/aar/*.aar "$t"/test-aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  case "$d" in */test-aar/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] || continue
  for f in $(find "$d/res" -path "*/values*" -name "*.xml"); do
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' "$f"
  done
  # aapt 10 takes no reference to an id that a later line declares
  find "$d/res" -path "*/layout*" -name "*.xml" -exec sed -i 's#="@id/#="@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
python3 jetify.py "$t/classes"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_" -J "$t/generated-sources/r" \
  --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=xxx.jingmeibizhi.shimei
P
