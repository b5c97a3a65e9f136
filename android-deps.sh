#!/usr/bin/env bash
# Unpacks android-deps.txt's libraries (AAR unless .jar) into target/classes, as Maven won't; links resources.
set -eu
t=target/android
if [ ! $t/done -nt android-deps.txt ]; then
  rm -rf $t; mkdir -p $t/lib $t/aar $t/pub/values
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    grep -v '^#' android-deps.txt | while read -r g v as; do for a in $as; do
      echo "<dependency><groupId>$g</groupId><artifactId>${a%.jar}</artifactId><version>$v</version><type>$([[ $a == *.jar ]] && echo jar || echo aar)</type>
        <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; done
    echo '</dependencies></project>'; } > $t/pom.xml
  mvn -q -f $t/pom.xml -Dmaven.repo.local="$1" dependency:copy-dependencies -DoutputDirectory="$PWD/$t/lib"
  for a in $t/lib/*.aar; do
    d=$t/aar/$(basename $a .aar); unzip -qo $a -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
    # aapt's framework (API 29) lacks lStar and the <id> tag.
    [ ! -d $d/res ] || find $d/res -path '*values*' -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=/<item type="id" name=/' {} +
  done
  for j in $t/lib/*.jar; do unzip -qo $j -d target/classes; done
  touch $t/done
fi
res= pkgs= assets=
for d in $t/aar/*; do
  [ ! -d $d/assets ] || assets="-A $d/assets" # aapt takes one: pdfbox's fonts
  [ -d $d/res ] || continue
  res+=" -S $d/res"; pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# The hand-written R.java fixes the app's resource ids: aapt must give exactly those.
awk 'BEGIN { print "<resources>" } $4 == "class" { t = $5 } END { print "</resources>" }
  $3 == "int" { n = $4; if (t == "style") gsub(/_/, ".", n); sub(/;/, "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6 }' \
  src/main/java/de/alsavio/blutdruckplus/R.java > $t/pub/values/public.xml
sed -E 's/ android:(dataExtractionRules|localeConfig)="[^"]*"//' src/main/AndroidManifest.xml > $t/AndroidManifest.xml
rm -rf $t/gen; mkdir $t/gen
aapt package -f -m --auto-add-overlay -M $t/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $t/pub $res $assets --extra-packages ${pkgs#:} -J $t/gen -F target/resources.ap_
rm $t/gen/de/alsavio/blutdruckplus/R.java
javac -nowarn -d target/classes $(find $t/gen -name R.java)
