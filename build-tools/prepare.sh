#!/bin/bash
# Build step run by Maven at `initialize`: puts the Android libraries (AARs) on the class paths,
# makes R and the resource apk with Debian's aapt, exports the King James and World English texts
# from Debian's sword-text-kjv and sword-text-web into assets, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf $T/src-included
mkdir -p $T/classes $T/test-classes $T/aar-x $T/libres $T/assets $T/generated-sources/r
pkgs=""
ress=""
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    n=$scope-$(basename "$aar" .aar); x=$T/aar-x/$n
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
      [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest"
      for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
      if [ -d "$x/res" ]; then
        r=$T/libres/$n; rm -rf "$r"; cp -r "$x/res" "$r"
        rm -rf "$r"/*-v3[0-9]*
        find "$r" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' -e '/android:lStar/d' {} +
      fi
    fi
    [ -d "$T/libres/$n" ] && ress="$ress -S $T/libres/$n"
    if [ -s "$x/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      pkgs="$pkgs:$p"
    fi
  done
done
# The Bible texts, one verse a line, "book<TAB>title<TAB>chapter<TAB>verse<TAB>text": the KJV
# (table verse) and the World English Bible (table eng_verse). A failed export leaves no file.
for m in kjv:engKJV2006eb web:engWEB2015eb; do
  f=$T/${m%%:*}.tsv
  if [ ! -s $f ] || [ build-tools/kjv.py -nt $f ]; then
    rm -f $f
    (set -o pipefail; diatheke -b ${m#*:} -f plaintext -k "Gen 1:1-Rev 22:21" | python3 build-tools/kjv.py > $f.part) || { rm -f $f.part; exit 1; }
    mv $f.part $f
  fi
done
rm -rf $T/assets; mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
cp $T/kjv.tsv $T/web.tsv $T/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $ress \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ -A $T/assets \
  --extra-packages "${pkgs#:}"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.velrovan.kjvbible
P
