# Unpacks the AARs that Maven copied to target/aar onto the class paths, and makes R with Debian's aapt.
set -e
t=target; res=(); pk=()
mkdir -p $t/aarx $t/classes $t/test-classes $t/generated-sources/r
for a in $t/aar/*.aar; do
  d=$t/aarx/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
  case $d in */monitor-*|*/espresso-idling-resource-*) out=$t/test-classes;; *) out=$t/classes;; esac
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $out
  [ ! -d $d/res ] || res+=(-S $d/res)
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pk[*]}")
