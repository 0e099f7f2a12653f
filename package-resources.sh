#!/usr/bin/env bash
# Packages src/main/res with aapt at the ids that R.java holds, adding the npm packages' fonts and
# icons that R.java names. Arguments: the android-all jar, the androidx.test:monitor AAR.
set -euo pipefail
r=src/main/java/com/talsalio/app/R.java res=target/res
[ -d node_modules ] || npm ci --legacy-peer-deps --ignore-scripts
rm -rf $res && mkdir -p target/aar target/test-classes/com/android/tools && cp -r src/main/res $res
awk '/final class/ { t = $5 }
  /static int/ { n = $4; if (t == "style") gsub("_", ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6 }' \
  $r | { echo '<resources>'; cat; echo '</resources>'; } >$res/values/public.xml
find node_modules/@expo node_modules/@expo-google-fonts node_modules/@react-navigation -name '*.ttf' -o -name '*.png' |
  while read -r f; do
    n=$(echo "$f" | sed 's/\.[^.]*$//' | tr 'A-Z/' 'a-z_' | tr -d '@-')
    t=drawable && [[ $f == *.ttf ]] && t=raw
    if grep -q "int $n =" $r; then cp "$f" "$res/$t/$n.${f##*.}"; fi
  done
aapt package -f -M src/main/AndroidManifest.xml -S $res -I "$1" -F target/resources.ap_
(cd target/aar && jar xf "$2" classes.jar)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.talsalio.app\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" >target/test-classes/com/android/tools/test_config.properties
