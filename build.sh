# Builds the app and runs its test under Robolectric
set -e
npm install --prefix target @capacitor/android@9.1.0
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]'
capacitor=target/node_modules/@capacitor/android/capacitor/src/main
for aar in target/lib/*.aar; do
  unzip -qo $aar -d ${aar%.aar}
  cp ${aar%.aar}/classes.jar ${aar%.aar}.jar
done
mkdir -p target/compiled
for res in target/lib/*/res $capacitor/res src/main/res; do
  aapt2 compile --dir $res -o target/compiled/$(echo $res | tr / _).zip
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/lib/*/AndroidManifest.xml | paste -sd:)
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay -R target/compiled/*.zip -A src/main/assets -A $capacitor/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages $packages -o target/app.apk
javac -d target/classes -cp 'target/lib/*' $(find src $capacitor/java target/gen -name '*.java')
java -cp 'target/classes:src/test/resources:target/lib/*' org.junit.runner.JUnitCore com.alratec.exchange.MainActivityTest
