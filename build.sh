# Builds the app, packs its resources at R's ids and starts it in Robolectric.
set -e
mvn -q test-compile
awk '/ class /{t=$(NF-1)} / int /{printf "com.ralnerex.science18313:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science18313/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
