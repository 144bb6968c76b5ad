#!/bin/bash
# Unpacks the AARs; makes R.java and the APK that Robolectric reads.
set -e
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  mkdir -p $d classes gen && (cd $d && jar xf ../../$a)
  [ ! -f $d/classes.jar ] || (cd classes && jar xf ../$d/classes.jar)
  [ ! -d $d/res ] || { res+=" -S $d/res"; pkgs+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-); }
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
