#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# compiles the resources with Debian's aapt, which writes R for the app, the common code and each library.
set -euo pipefail
t=target; res=(-S src/main/res); pk=(com.calvonor.common)
mkdir -p $t/classes $t/generated-sources/r
jar() { unzip -qo "$1" -d $t/classes -x 'META-INF/*' || [[ $? == 11 ]]; }   # 11: a jar without META-INF
for f in $t/aar/*.aar; do unzip -qo "$f" -d "${f%.aar}"; done
for d in $t/aar/*/; do
  [[ -f $d/classes.jar ]] && jar $d/classes.jar
  for j in $d/libs/*.jar; do [[ -f $j ]] && jar $j; done
  [[ -d $d/res ]] && [[ -n $(ls $d/res) ]] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [[ -n $p ]] && pk+=($p)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -F $t/resources.ap_
