#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, rewrites the
# support-library ones to androidx (jetifier), links every resource with aapt v1 into R.java and
# target/resources.ap_, copies the app's sources less build/excludes.txt to target/src-main, and writes
# the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=$base/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="core-0.9.6.0 library-1.4.2 library-3.4.0"   # material-dialogs, materialprogressbar, slidinguppanel
mkdir -p "$T/classes" "$T/test-classes"

# 1. AARs: classes (and libs/*.jar) unpacked into target/classes, on the class path; res and package collected for aapt
if [ ! -f "$T/aar/.done" ] || [ "$base/pom.xml" -nt "$T/aar/.done" ]; then
  rm -rf "$T/aar" "$T/aar-res"; mkdir -p "$T/aar" "$T/aar-res"
  for f in "$T"/aars/*.aar; do
    name=$(basename "$f" .aar)
    src=$f
    for j in $JETIFY; do
      if [[ $name == *-$j || $name == $j ]]; then
        if [ ! -d "$T/jetifier-lib" ]; then
          mvn -q -f build/jetifier-pom.xml dependency:copy-dependencies -DoutputDirectory="$T/jetifier-lib"
        fi
        java -cp "$T/jetifier-lib/*" build/Jetify.java "$f" "$T/aar/$name-jetified.aar"
        src=$T/aar/$name-jetified.aar
      fi
    done
    d=$T/aar/$name; mkdir -p "$d"; unzip -q -o "$src" -d "$d"
    out=$T/classes; [[ $name == monitor-* ]] && out=$T/test-classes
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $name != monitor-* ]]; then
      cp -r "$d/res" "$T/aar-res/$name"
      echo "$pkg" >> "$T/aar/packages.txt"
    fi
  done
  rm -f "$T"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA} "$T"/classes/module-info.class
  # aapt v1 reads no aapt2-only syntax: rewrite what the set uses
  find "$T/aar-res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  find "$T/aar-res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch "$T/aar/.done"
fi

# 2. one aapt link of the app's res with every AAR's res: R for the app and every library package
pkgs=$( (cat "$T/aar/packages.txt"; echo com.dallario.gallerypicker; echo com.example.customview; echo com.artifex.mupdf) | sort -u | paste -sd: )
resargs=(-S src/main/res)
for r in "$T"/aar-res/*; do resargs+=(-S "$r"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"

# 3. the app's sources, less the files still out of the build (build/excludes.txt: one path under src/main/java a line)
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | grep -vxF -f <(grep -v '^#' "$base/build/excludes.txt" | sed '/^$/d'; echo '/') \
  | tar -cf - -T - | tar -xf - -C "$T/src-main")

# 4. what Robolectric reads to find the manifest, the linked resources and the assets
mkdir -p "$T/robolectric-config/com/android/tools"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$base/src/main/assets
CFG
