// android.groovy - the Android part of the Maven build. gmavenplus runs it in generate-sources.
//
//  1. Resolves the transitive closure of every dependency the pom declares with a *:* exclusion
//     (the AARs), with Gradle's rules: highest version wins, <dependencyManagement> entries of
//     Gradle-written POMs act as version constraints, a KMP root module is skipped in favour of
//     its -android/-jvm variant, and a dependency typed jar that only exists as .aar is fetched
//     as .aar.
//  2. Unpacks every AAR into target/android/aars and puts its classes.jar (+ libs/*.jar) on the
//     classpaths by editing this project's resolved artifacts, which kotlinc, javac and surefire
//     all read later in the same build.
//  3. Runs aapt over src/main/res + every library's res/: target/android/resources.ap_ (for
//     Robolectric) and R.java for the app package and, with --extra-packages, for every
//     library package that has resources (AARs ship no R.class).
//  4. Writes com/android/tools/test_config.properties, which tells Robolectric where the
//     resources apk and the manifest are.
//  0. Before all that: copies src/main/java and stubs/ to target/sources, less the files that the
//     pom's <build.excluded> lists, and makes that copy the compile source root.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

import java.util.zip.ZipFile

def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def props = project.properties
File workDir = new File(project.build.directory, 'android')
File rDir = new File(project.build.directory, 'generated-sources/android-r')
File resApk = new File(workDir, 'resources.ap_')
File manifest = new File(props['android.manifest'])
File appRes = new File(props['android.res'])
File frameworkRes = new File(props['android.frameworkRes'])
String aapt = props['android.aapt']

// ------------------------------------------------------------------ 0. the sources that compile
File srcCopy = new File(project.build.directory, 'sources')
def excluded = (props['build.excluded'] ?: '').split(/\s+/).findAll { it } as Set
srcCopy.deleteDir()
[new File(project.basedir, 'src/main/java'), new File(project.basedir, 'stubs')].findAll { it.isDirectory() }.each { File root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if ("${root.name == 'stubs' ? 'stubs' : 'src/main/java'}/$rel".toString() in excluded) return
        File out = new File(srcCopy, rel)
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcCopy.path)

// ------------------------------------------------------------------ 1. resolve the AAR closure
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def plainVersion = { String v -> v.replaceAll(/[\[\]()]/, '').split(',')[0].trim() }   // "[1.7.6]" -> "1.7.6"
def coords = { d -> [d.artifact.groupId, d.artifact.artifactId, plainVersion(d.artifact.version)] }
def pomCache = [:]
def readPom = { String g, String a, String v ->      // -> [dependencies, managed dependencies]
    pomCache.computeIfAbsent("$g:$a:$v" as String) {
        def res = repoSystem.readArtifactDescriptor(repoSession,
                new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        [res.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.collect(coords),
         res.managedDependencies.collect(coords)]
    }
}
def resolve = { String g, String a, String ext, String v ->
    try {
        repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (ArtifactResolutionException ignored) { null }
}
def resolveAny = { String g, String a, String v ->   // jar or aar, whatever the POM's <packaging> says first
    String packaging = (resolve(g, a, 'pom', v).text =~ /<packaging>\s*(\w+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
    def exts = packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']
    exts.findResult { resolve(g, a, it, v) } ?: { throw new IllegalStateException("android: no jar or aar for $g:$a:$v") }()
}

def roots = project.dependencies.findAll { d -> d.exclusions.any { it.groupId == '*' && it.artifactId == '*' } }
def best = [:]                // "g:a" -> highest version anybody asks for
def constraints = [:]         // "g:a" -> highest version some POM's <dependencyManagement> names
def queue = new ArrayDeque(roots.collect { [it.groupId, it.artifactId, it.version] })
while (queue) {
    def (g, a, v) = queue.poll()
    String ga = "$g:$a"
    if (constraints[ga] && newer(constraints[ga], v)) v = constraints[ga]
    if (best[ga] && !newer(v, best[ga])) continue
    if (!resolve(g, a, 'pom', v)) {   // e.g. colorpickerview's viewbinding, which Maven Central lacks
        log.warn("android: $ga:$v is not served, left out")
        continue
    }
    best[ga] = v
    def (deps, managed) = readPom(g, a, v)
    queue.addAll(deps)
    managed.each { mg, ma, mv ->   // Gradle's same-group alignment constraints (also for -android/-jvm)
        ["$mg:$ma", "$mg:$ma-android", "$mg:$ma-jvm"].each { String c ->
            if (!constraints[c] || newer(mv, constraints[c])) constraints[c] = mv
            if (best[c] && newer(mv, best[c])) queue << (c.split(':') as List) + mv
        }
    }
}
// what main code needs; the rest of the closure is test-only
def mainGas = [] as Set
def walk = new ArrayDeque(roots.findAll { it.scope in [null, 'compile', 'provided'] }.collect { "$it.groupId:$it.artifactId" as String })
while (walk) {
    String ga = walk.poll()
    if (!mainGas.add(ga)) continue
    def (g, a) = ga.split(':')
    if (best[ga]) readPom(g, a, best[ga])[0].each { walk << "${it[0]}:${it[1]}" as String }
}

def onClasspath = new DefaultArtifactHandler('jar')
onClasspath.addedToClasspath = true
onClasspath.extension = 'jar'
onClasspath.language = 'java'
def added = []
def newArtifact = { String g, String a, String v, String scope, String classifier, File file ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, onClasspath)
    art.file = file
    art.resolved = true
    added << art
}

def byGa = project.artifacts.collectEntries { ["$it.groupId:$it.artifactId" as String, it] }
def aars = []                 // [groupId, artifactId, version, .aar file, scope, Maven's artifact or null]
best.each { String ga, String v ->
    def (g, a) = ga.split(':')
    if (best["$ga-android"] || best["$ga-jvm"]) return                        // KMP root: metadata only
    if (g == 'org.jetbrains.kotlin' && a.startsWith('kotlin-stdlib-')) return    // merged into kotlin-stdlib
    def m = byGa[ga]
    if (m) {                                                                     // Maven resolved it already
        if (newer(v, m.version)) {
            log.info("android: upgrading $ga ${m.version} -> $v")
            m.version = v
            m.file = resolveAny(g, a, v)
        }
        if (m.scope == 'test' && mainGas.contains(ga)) {                          // e.g. javax.inject, which
            log.info("android: $ga is needed by main code: scope test -> compile")  // Robolectric brings as test
            m.scope = 'compile'
        }
        return
    }
    File f = resolveAny(g, a, v)
    String scope = mainGas.contains(ga) ? 'compile' : 'test'
    if (f.name.endsWith('.aar')) aars << [g, a, v, f, scope, null]
    else newArtifact(g, a, v, scope, null, f)
}
// AARs Maven resolved itself: the declared roots, and e.g. Robolectric's androidx.test:monitor
project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.each { aars << [it.groupId, it.artifactId, it.version, it.file, it.scope, it] }

// ------------------------------------------------------------------ 2. unpack AARs, fix the classpath
def unpack = { File aar, File dest ->
    File marker = new File(dest, '.unpacked')
    if (marker.exists() && marker.text == aar.path) return
    dest.deleteDir()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { e ->
            File out = new File(dest, e.name)
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
    marker.text = aar.path
}
def libraries = []            // [package, res dir or null], in dependency order
aars.each { String g, String a, String v, File aar, String scope, m ->
    File dest = new File(workDir, "aars/$g-$a-$v")
    unpack(aar, dest)
    def jars = [new File(dest, 'classes.jar')].findAll { it.exists() } +
               (new File(dest, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: [])
    jars.eachWithIndex { File jar, int i ->
        if (i == 0 && m != null) {           // Maven's own artifact: let it point at classes.jar
            m.file = jar
            m.artifactHandler = onClasspath
        } else {
            newArtifact(g, a, v, scope, i == 0 ? null : "aar-lib$i", jar)
        }
    }
    File aarManifest = new File(dest, 'AndroidManifest.xml')
    String pkg = aarManifest.exists() ? (aarManifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    File res = new File(dest, 'res')
    boolean hasRes = res.isDirectory() && res.list().length > 0
    File rTxt = new File(dest, 'R.txt')
    if (pkg && (hasRes || rTxt.length() > 0)) libraries << [pkg, hasRes ? res : null]
}
def all = new LinkedHashSet(project.artifacts)
all.addAll(added)
project.resolvedArtifacts = all
workDir.mkdirs()
new File(workDir, 'classpath.txt').text = all.collect { "$it.groupId:$it.artifactId:$it.version:$it.scope\t$it.file" }.sort().join('\n') + '\n'
log.info("android: ${aars.size()} AARs unpacked, ${added.size()} jars added to the classpath (see target/android/classpath.txt)")

// ------------------------------------------------------------------ 3. aapt -> resources.ap_ + R.java
if (!frameworkRes.isFile() || !System.getenv('PATH').split(File.pathSeparator).any { new File(it, aapt).canExecute() || new File(aapt).canExecute() })
    throw new IllegalStateException("android: needs Debian's aapt and ${frameworkRes}: apt-get install -y aapt android-framework-res")
def run = { List<String> cmd ->
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = proc.inputStream.text
    if (proc.waitFor() != 0) throw new IllegalStateException("android: failed (exit ${proc.exitValue()}): ${cmd.join(' ')}\n$out")
    out
}
// The library res/ folders were written for aapt2 and API 35; Debian's aapt is v1 and its
// framework-res.apk is API 29. Two fixes make them acceptable:
//  - aapt2's <id name="x"/> shorthand becomes <item type="id" name="x"/>
//  - <attr name="android:x"/> in a declare-styleable is dropped when framework-res.apk lacks x
//    (androidx.core's ColorStateListItem uses android:lStar, API 31)
def frameworkAttrs = (run([aapt, 'dump', 'resources', frameworkRes.path]) =~ /spec resource 0x0101\w+ android:attr\/(\w+)/)
        .collect { it[1] } as Set
libraries.each { String pkg, File res ->
    res?.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        String text = f.text
        String fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/<attr name="android:(\w+)"\s*\/>/) { match, name ->
                    if (name in frameworkAttrs) return match
                    log.info("android: $pkg: dropped <attr name=\"android:$name\"/>, unknown to ${frameworkRes.name}")
                    ''
                }
        if (fixed != text) f.text = fixed
    }
}
rDir.deleteDir()
rDir.mkdirs()
def packages = libraries.collect { it[0] }.unique()
String aaptOut = run([aapt, 'package', '-f', '-m', '--auto-add-overlay',
                      '-M', manifest.path, '-I', frameworkRes.path, '-S', appRes.path] +
                     libraries.findAll { it[1] }.collectMany { ['-S', it[1].path] } +
                     ['--extra-packages', packages.join(':'), '-J', rDir.path, '-F', resApk.path])
if (aaptOut.trim()) log.info("android: aapt: $aaptOut")
project.addCompileSourceRoot(rDir.path)

// ------------------------------------------------------------------ 4. Robolectric's test config
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
def cfg = new Properties()
cfg['android_merged_manifest'] = manifest.path      // no manifest merging: the app's manifest is enough here
cfg['android_resource_apk'] = resApk.path
cfg['android_custom_package'] = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
testConfig.withWriter { cfg.store(it, 'written by android.groovy') }
log.info("android: aapt -> ${resApk.name} + R.java for ${packages.size() + 1} packages; wrote ${testConfig.name}")
