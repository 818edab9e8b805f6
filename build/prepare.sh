#!/usr/bin/env bash
# Runs in Maven's generate-sources phase:
#  1. unzips each library AAR (target/aars, copied by maven-dependency-plugin) once: its classes.jar and
#     libs/*.jar into target/classes, its res/ into target/aar-res (with what API-29 aapt can't read dropped);
#  2. aapt makes one resource table of src/main/res and the libraries' res: R for the app's packages and every
#     library package, and target/resources.ap_ with the test config that Robolectric reads;
#  3. copies src/main/java and stubs/*/ (but stubs/server, a test source) into target/src, and src/test/java
#     into target/test-src, less the files named in build/excluded-sources.txt, and writes BuildConfig.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-res $T/src $T/test-classes/com/android/tools

if [ ! -f $T/aars.done ] || [ -n "$(find $T/aars -newer $T/aars.done)" ]; then
  rm -rf $T/aar-res/* $T/aar-x
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $T/classes
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      cp -r "$x/res" "$T/aar-res/$name"
      echo "$pkg" > "$T/aar-res/$name.pkg"
      python3 build/fix-res.py "$T/aar-res/$name"
    fi
  done
  rm -rf $T/aar-x
  touch $T/aars.done
fi

# Resources
pkgs="de.selvivo.android:de.selvivo.android.app:de.selvivo.videoplayer.player_lib"
resargs=()
for d in $T/aar-res/*/; do
  d=${d%/}; resargs+=(-S "$d"); pkgs="$pkgs:$(cat "$d.pkg")"
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | grep -v '^de.selvivo.android.SelvivoMed$' | paste -sd:)
rm -rf $T/r && mkdir -p $T/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -A src/main/assets -I $FW -J $T/r --extra-packages "$pkgs" -F $T/resources.ap_ 2>&1 | grep -v '^warning' >&2 || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, the API-31
# attribute dropped above: it gets the index of the library's own lStar (the same value, read when set).
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' $T/r/androidx/core/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=de.selvivo.android.SelvivoMed
PROPS

# Sources
sed -n 's#^src/main/java##p' build/excluded-sources.txt > $T/excluded.rsync
rsync -a --delete --delete-excluded --exclude-from=$T/excluded.rsync src/main/java/ $T/src/
sed -n 's#^src/test/java##p' build/excluded-sources.txt > $T/excluded-tests.rsync
mkdir -p $T/test-src && rsync -a --delete --delete-excluded --exclude-from=$T/excluded-tests.rsync src/test/java/ $T/test-src/
for s in stubs/*/; do [ "$s" = stubs/server/ ] || rsync -a "$s" $T/src/; done
rsync -a $T/r/ $T/src/
cat > $T/src/de/selvivo/android/BuildConfig.java <<JAVA
package de.selvivo.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.selvivo.android.SelvivoMed";
}
JAVA

# Media the server stand-in serves under media/ (build/media.py with Debian's ffmpeg): lecture videos, captions, materials
if [ ! -f $T/devserver/media/.done ] || [ stubs/server/data.json -nt $T/devserver/media/.done ]; then
  python3 build/media.py stubs/server/data.json $T/devserver/media && touch $T/devserver/media/.done
fi
