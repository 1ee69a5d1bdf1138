#!/bin/sh
# Links the app with Capacitor (npm) and its AARs (Maven), then tests it under Robolectric.
set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/aar target/src && cd target
[ -d package ] || tar xzf $(npm pack -q @capacitor/android@3.9.0)
C=package/capacitor/src/main S="-S ../src/main/res -S $C/res" P=
for a in lib/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/g' aar/*/res/values/values.xml
aapt package -f -m -M ../src/main/AndroidManifest.xml -I lib/android-all-*.jar $S --auto-add-overlay \
  -A ../src/main/assets -A $C/assets -F app.ap_ -J src --custom-package com.getcapacitor.android --extra-packages ${P#:}
cp -r ../src/main/java/. $C/java/. src
cd .. && mvn test "$@"
