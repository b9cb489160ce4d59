// Android build step for a plain Maven build. Runs in gmavenplus (bindings: project, session, log)
// at generate-sources, after Maven has resolved the dependencies.
//
// 1. AARs on the class path: every resolved dependency of type "aar" (direct or transitive, any scope)
//    is unpacked into target/aar/<groupId>/<artifactId>/ and its Maven artifact is re-pointed at the
//    unpacked classes.jar, with an artifact handler that puts it on the class path. kotlinc, javac and
//    surefire then see it like any jar. No list of AARs is kept anywhere.
// 2. Resources: the AARs' res/ are patched where Debian's aapt v1 is stricter than aapt2 (see sanitize),
//    then aapt compiles src/main/res + all AAR res/ (against the API 29 framework-res.apk) into
//    target/<artifactId>.ap_ and writes R.txt.
// 3. R classes: from R.txt, R.java for the app package (final ids) and for each AAR package (non-final,
//    only the symbols of that AAR's own R.txt, as the Android Gradle plugin does) are generated into
//    target/generated-sources/r and compiled with javac straight into target/classes.
// 4. Robolectric: com/android/tools/test_config.properties is written and added as a test resource.
// 5. Protobuf: protoc (from Maven Central, the version of protobuf-javalite) compiles src/main/proto/analytics.proto
//    into javalite classes in target/generated-sources/proto, a compile source root.
import groovy.io.FileType
import java.util.zip.ZipFile
import javax.tools.ToolProvider
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
aarRoot.mkdirs()
def appPackage = project.properties['android.package']
def aapt = project.properties['aapt.executable'] ?: 'aapt'
def frameworkRes = project.properties['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')

def run = { List<String> cmd ->
    def proc = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    proc.waitForProcessOutput(out, err)
    [proc.exitValue(), out.toString(), err.toString()]
}

// ---------------------------------------------------------------- 1. AARs
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { is -> os << is } }
        }
    }
}

Set<String> fwAttrs = null   // attribute names known to framework-res.apk (API 29), read when first needed
def frameworkAttrs = {
    if (fwAttrs == null) {
        def (rc, out, err) = run([aapt, 'dump', 'resources', frameworkRes])
        fwAttrs = (out =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/).collect { it[1] } as Set
        if (fwAttrs.size() < 1000) throw new IllegalStateException("cannot list the attributes of ${frameworkRes}: ${err}")
    }
    fwAttrs
}

// aapt v1 (Debian 10.0.0, API 29 framework) is stricter than aapt2, which built these AARs.
// Patch their res/ once, when unpacked. Bump SANITIZE_VERSION after changing the rules.
def SANITIZE_VERSION = '6'
def sanitize = { File dir ->
    def res = new File(dir, 'res')
    if (!res.isDirectory()) return
    // resources for API 30+ use framework attributes that the API 29 framework-res.apk lacks
    // (android:lStar in material's color-v31): drop them; the unqualified ones serve every API level
    res.eachDirMatch(~/.*-v3[0-9].*/) { it.deleteDir() }
    // <macro name="m">?attr/x</macro> (aapt2 only): collect, drop, and inline every @macro/m
    def macros = [:]
    res.eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    def unknownAttrs = [] as Set
    res.eachFileRecurse(FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'); def o = t
        if (f.parentFile.name.startsWith('values')) {
            // <attr format="dimension" name="android:translationX"/> in a styleable: aapt v1 takes it as a
            // re-definition of the framework attribute ("has already been defined")
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // <dimen name="x">30%</dimen>: aapt v1 wants a fraction declared as such
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
            // <attr name="android:lStar"/> in a styleable, unknown to API 29: make it an app attribute named
            // android_lStar, so that R.styleable.X_android_lStar, which the library code reads, still exists
            t = t.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n ->
                if (n in frameworkAttrs()) return all
                unknownAttrs << n
                "<attr name=\"android_${n}\"/>"
            }
        } else {
            // aapt v1 rejects a reference to an id that is declared (@+id) further down the file
            t = t.replaceAll(/="@id\//, '="@+id/')
        }
        if (t.contains('@macro/')) {
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n ->
                if (!macros.containsKey(n)) throw new IllegalStateException("unknown macro ${n} in ${f}")
                macros[n]
            }
        }
        if (t != o) f.write(t, 'UTF-8')
    }
    new File(dir, 'aapt1-unknown-framework-attrs.txt').text = unknownAttrs.join('\n')
}

def libs = []   // in Maven's resolution order: nearest first
def extraJars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File src = a.file
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.source')
    def stampText = "${src.absolutePath} ${SANITIZE_VERSION}"
    if (!stamp.exists() || stamp.text != stampText) {
        dir.deleteDir(); dir.mkdirs()
        unzip(src, dir)
        sanitize(dir)
        stamp.text = stampText
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = handler
    def m = new File(dir, 'AndroidManifest.xml')
    def pm = m.exists() ? (m.text =~ /package\s*=\s*"([^"]+)"/) : null
    libs << [dir: dir, pkg: pm?.find() ? pm.group(1) : null, scope: a.scope]
    // jars inside the AAR (libs/*.jar, e.g. emoji2's repackaged.jar) go on the class path too
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def extra = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}__${j.name - '.jar'}",
                a.version, a.scope, 'jar', null, handler)
        extra.file = j
        extraJars << extra
    }
}
project.artifacts.addAll(extraJars)
log.info("aar: ${libs.size()} AARs on the class path")

// ---------------------------------------------------------------- 2. aapt
def resLibs = libs.findAll { it.scope != 'test' && new File(it.dir, 'res').isDirectory() }
def compatAttrs = resLibs.collectMany { l ->
    def f = new File(l.dir, 'aapt1-unknown-framework-attrs.txt'); f.exists() ? f.readLines().findAll { it } : []
}.unique().sort()
def compatRes = new File(target, 'aapt1-compat/res')
compatRes.deleteDir()
if (compatAttrs) {
    new File(compatRes, 'values').mkdirs()
    new File(compatRes, 'values/aapt1_compat_attrs.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        compatAttrs.collect { "    <attr name=\"android_${it}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" }.join('') +
        '</resources>\n'
}
def aaptGen = new File(target, 'aapt-gen')
aaptGen.deleteDir(); aaptGen.mkdirs()
def apk = new File(target, "${project.artifactId}.ap_")
def rTxt = new File(aaptGen, 'R.txt')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', aaptGen.path, '-F', apk.path,
           '--output-text-symbols', aaptGen.path,
           '-S', appRes.path]
resLibs.each { cmd += ['-S', new File(it.dir, 'res').path] }   // first -S wins: app, then nearest AAR first
if (compatAttrs) cmd += ['-S', compatRes.path]
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
log.info("aapt: ${resLibs.size()} AAR res dirs -> ${apk.name} (command in target/aapt-command.txt)")
def (rc, out, err) = run(cmd)
if (rc != 0) {
    log.error(err)
    throw new RuntimeException("aapt failed with exit code ${rc}; rerun with -v: bash target/aapt-command.txt")
}

// ---------------------------------------------------------------- 3. R classes
// R.txt lines: "int attr actionBarSize 0x7f040003", "int[] styleable ActionBar { 0x7f040035, ... }"
def symbols = [:]   // "type name" -> line
rTxt.eachLine { l ->
    def p = l.split(' ', 4)
    if (p.length == 4) symbols["${p[1]} ${p[2]}".toString()] = [kind: p[0], type: p[1], name: p[2], value: p[3]]
}
def genDir = new File(target, 'generated-sources/r')
genDir.deleteDir()
def writeR = { String pkg, Collection syms, boolean isFinal ->
    def byType = syms.groupBy { it.type }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.keySet().sort().each { type ->
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        byType[type].each { s ->
            sb << "        public static ${isFinal ? 'final ' : ''}${s.kind} ${s.name} = "
            sb << (s.kind == 'int[]' ? "new int[] ${s.value}" : s.value) << ';\n'
        }
        sb << '    }\n'
    }
    sb << '}\n'
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
    f
}
def rFiles = [writeR(appPackage, symbols.values(), true)]
resLibs.findAll { it.pkg && it.pkg != appPackage }.groupBy { it.pkg }.each { pkg, ls ->
    def wanted = new LinkedHashMap()
    ls.each { l ->
        def t = new File(l.dir, 'R.txt')
        if (!t.exists()) { symbols.values().each { wanted["${it.type} ${it.name}"] = it }; return }   // no R.txt: all
        t.eachLine { line ->
            def p = line.split(' ', 4)
            if (p.length == 4 && symbols["${p[1]} ${p[2]}"]) wanted["${p[1]} ${p[2]}"] = symbols["${p[1]} ${p[2]}"]
        }
    }
    if (wanted) rFiles << writeR(pkg, wanted.values(), false)
}
def classesDir = new File(project.build.outputDirectory)
classesDir.mkdirs()
def javac = ToolProvider.systemJavaCompiler
def fm = javac.getStandardFileManager(null, null, null)
def ok = javac.getTask(null, fm, null, ['-d', classesDir.path, '-nowarn', '--release', '8'], null,
        fm.getJavaFileObjectsFromFiles(rFiles)).call()
fm.close()
if (!ok) throw new RuntimeException('javac failed on the generated R classes')
log.info("R: ${rFiles.size()} R classes (${symbols.size()} symbols) compiled into ${classesDir.name}")

// ---------------------------------------------------------------- 4. Robolectric
def testRes = new File(target, 'generated-test-resources/robolectric')
def cfg = new File(testRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_resources=${appRes.absolutePath}
android_merged_assets=${new File(project.basedir, 'src/main/assets').absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
def r = new org.apache.maven.model.Resource(); r.directory = testRes.path
project.addTestResource(r)

// ---------------------------------------------------------------- 5. protobuf
// app_static.proto is only imported (-I), not compiled: its class AppStatic is kept by hand under src/main/java.
def protoDir = new File(project.basedir, 'src/main/proto')
def protoGen = new File(target, 'generated-sources/proto')
protoGen.deleteDir(); protoGen.mkdirs()
def protocVersion = project.artifacts.find { it.artifactId == 'protobuf-javalite' }.version
def protocArch = System.getProperty('os.arch') in ['aarch64', 'arm64'] ? 'aarch_64' : 'x86_64'
def protocRequest = new org.eclipse.aether.resolution.ArtifactRequest(
        new org.eclipse.aether.artifact.DefaultArtifact('com.google.protobuf', 'protoc', "linux-${protocArch}", 'exe', protocVersion),
        project.remoteProjectRepositories, null)
def protocFile = session.container.lookup(org.eclipse.aether.RepositorySystem)
        .resolveArtifact(session.repositorySession, protocRequest).artifact.file
def protoc = new File(target, 'protoc/protoc')
protoc.parentFile.mkdirs(); protoc.bytes = protocFile.bytes; protoc.setExecutable(true)
def (prc, pout, perr) = run([protoc.path, '-I' + protoDir.path, '--java_out=lite:' + protoGen.path,
                             new File(protoDir, 'analytics.proto').path])
if (prc != 0) throw new RuntimeException("protoc ${protocVersion} failed: ${perr}")
project.addCompileSourceRoot(protoGen.path)
log.info("protoc ${protocVersion}: analytics.proto -> ${protoGen.path}")
