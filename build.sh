# Builds the app with aapt and javac, then runs its test.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=build
cap=node_modules/@capacitor/android/capacitor/src/main
for a in build/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id /<item type="id" /' build/*/res/values/values.xml
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $(printf ' -S %s' build/*/res) \
  -A src/main/assets -A $cap/assets -I build/android-all* -J build -F build/app.apk --custom-package com.getcapacitor.android \
  --extra-packages $(grep -hoP 'package="\K[^"]+' build/*/AndroidManifest.xml | paste -sd:)
cp=$(ls build/*.jar build/*/classes.jar | paste -sd:)
javac -d build -cp $cp $(find src $cap/java build -name '*.java')
java -cp build:src/test/resources:$cp org.junit.runner.JUnitCore com.priladex.app.MainActivityTest
