# Unpacks the AARs; links all res/ into target/r.ap_ and target/gen.
set -e
cd target/aar
S=
P=
for f in *.aar; do
    d=${f%.aar}
    [ -d $d ] || (mkdir $d && cd $d && jar xf ../$f)
    if [ -n "$(ls $d/res 2>/dev/null)" ]; then
        S="$S -S $d/res"
        P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    fi
done
mkdir -p ../gen
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $S -A ../../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J ../gen -F ../r.ap_ --extra-packages ${P#:}
