#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied
# the AARs to target/aar (compile+runtime) and target/aar-test (test-only). It
#  1. unzips each AAR; puts its classes.jar + libs/*.jar into target/classes (test-only: target/test-classes)
#  2. compiles src/main/res + every AAR's res/ with aapt v1 into target/resources.ap_
#     and writes R.java for the app package and every library package that has resources
#  3. writes Robolectric's com/android/tools/test_config.properties
set -eu
cd "$(dirname "$0")"
B=$PWD/target
R=$B/generated-sources/r
rm -rf "$R"; mkdir -p "$R" "$B/classes" "$B/test-classes/com/android/tools"
pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p'; }
res="-S src/main/res"; pkgs=""
for kind in aar:classes aar-test:test-classes; do
  for a in "$B/${kind%%:*}"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"; rm "$a" # next build copies the current set afresh
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$B/${kind#*:}"
    done
    if [ "$kind" = aar:classes ] && [ -d "$d/res" ]; then
      # aapt v1 (Android 10) knows neither <id name=.../> nor a format= on an android: attr in a declare-styleable
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g; s|</id>|</item>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      # ... nor forward references to ids declared later in a layout
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      res="$res -S $d/res"; pkgs="$pkgs${pkgs:+:}$(pkg "$d/AndroidManifest.xml")"
    fi
  done
done
rm -rf "$B/classes/META-INF" "$B/test-classes/META-INF"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$R" --extra-packages "com.karumi.dexter:$pkgs" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOP
