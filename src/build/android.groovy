// Run by gmavenplus at generate-sources (bound: project, log).
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir, target = new File(project.build.directory)
File work = new File(target, 'android'), genDir = new File(target, 'generated-sources/aapt')
File manifest = new File(base, 'src/main/AndroidManifest.xml'), appRes = new File(base, 'src/main/res')
File resApk = new File(work, 'resources.apk')
String appPkg = project.properties['android.package'], extraPkgs = project.properties['android.extraPackages'] ?: ''
work.mkdirs()

def run = { List<String> cmd ->
  Process p
  try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start() }
  catch (IOException e) { throw new IllegalStateException("${cmd[0]} missing: apt-get install aapt android-framework-res (.ci/run does)", e) }
  String out = p.inputStream.text
  if (p.waitFor() != 0) throw new IllegalStateException("failed: ${cmd.join(' ').take(300)}\n${out}")
}
def copyZip = { ZipFile zf, ZipOutputStream zos, Set<String> seen ->
  zf.entries().each { ZipEntry e ->
    if (!e.directory && seen.add(e.name)) { zos.putNextEntry(new ZipEntry(e.name)); zos << zf.getInputStream(e); zos.closeEntry() }
  }
}

// ---------------------------------------------------------------- 1. AARs
def aarHandler = new DefaultArtifactHandler('aar')   // Maven's default one for 'aar' is not on the classpath
aarHandler.language = 'java'; aarHandler.addedToClasspath = true
List<Map> libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  File dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
  File jar = new File(dir, 'classes.jar'), stamp = new File(dir, '.unpacked')
  if (!stamp.exists()) {
    dir.deleteDir()
    new ZipFile(a.file).withCloseable { zf -> zf.entries().findAll { !it.directory }.each { ZipEntry e ->
      File f = new File(dir, e.name); f.parentFile.mkdirs()
      zf.getInputStream(e).withCloseable { Files.copy(it, f.toPath()) }
    } }
    List<File> extra = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
    if (extra || !jar.exists()) {   // e.g. emoji2's libs/repackaged.jar: merge into classes.jar
      File merged = new File(dir, 'merged.jar'); Set<String> seen = []
      new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
        ([jar] + extra).findAll { it.exists() }.each { f -> new ZipFile(f).withCloseable { copyZip(it, zos, seen) } }
        if (!seen) { zos.putNextEntry(new ZipEntry('META-INF/')); zos.closeEntry() }
      }
      Files.move(merged.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING)
    }
    stamp.text = a.file.path
  }
  a.file = jar   // javac, kotlinc and surefire now get classes.jar
  a.artifactHandler = aarHandler
  String pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
  libs << [name: dir.name, res: new File(dir, 'res'), pkg: pkg]
}

// ---------------------------------------------------------------- 2. framework table
// Debian's android-framework-res (API 29). Only AARs whose res/ links against it can be used.
File fwApk = new File(project.properties['android.frameworkRes'] as String)
if (!fwApk.file) throw new IllegalStateException("${fwApk} missing: apt-get install android-framework-res (.ci/run does)")

// ---------------------------------------------------------------- 3. aapt2
def linkResources = {
  File flatDir = new File(work, 'flat'); flatDir.mkdirs()
  List<String> overlays = []
  libs.reverse().findAll { it.res.list() }.each { l ->     // later -R wins; app res last
    File flat = new File(flatDir, l.name + '.zip')
    if (!flat.exists()) run(['aapt2', 'compile', '--dir', l.res.path, '-o', flat.path])
    overlays += ['-R', flat.path]
  }
  File appFlat = new File(flatDir, 'app.zip')
  run(['aapt2', 'compile', '--dir', appRes.path, '-o', appFlat.path])
  genDir.deleteDir(); genDir.mkdirs()
  run(['aapt2', 'link', '-I', fwApk.path, '--manifest', manifest.path, '-o', resApk.path, '--java', genDir.path,
       '--auto-add-overlay'] + overlays + ['-R', appFlat.path] + (extraPkgs ? ['--extra-packages', extraPkgs] : []))
  // AAR classes use <their package>.R$xxx but ship no R: subclass the app's R$xxx (static fields resolve
  // via the superclass) instead of full copies (--extra-packages: ~60 MB of source for these AARs)
  File appR = new File(genDir, appPkg.replace('.', '/') + '/R.java')
  appR.text = appR.text.replace('public static final class ', 'public static class ')
  List<String> types = (appR.text =~ /public static class (\w+) \{/).collect { it[1] }
  Set<String> done = [appPkg] + extraPkgs.tokenize(':')
  libs.findAll { done.add(it.pkg) }.each { l ->
    File f = new File(genDir, l.pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package ${l.pkg};\n\npublic final class R {\n  private R() {}\n" + types.collect {
      "  public static final class ${it} extends ${appPkg}.R.${it} { private ${it}() {} }\n" }.join('') + '}\n'
  }
}
List<File> inputs = [manifest, fwApk, new File(base, 'pom.xml'), new File(base, 'src/build/android.groovy')]
appRes.eachFileRecurse { inputs << it }
boolean upToDate = resApk.exists() && genDir.isDirectory() && inputs.every { it.lastModified() < resApk.lastModified() }
if (!upToDate) linkResources()
project.addCompileSourceRoot(genDir.path)   // javac; kotlinc has it in <sourceDirs>

// ---------------------------------------------------------------- 3b. sources: src/main/java plus stubs
project.addCompileSourceRoot(new File(base, 'stubs/sdk').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend').path)

// ---------------------------------------------------------------- 4. Robolectric
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest}\nandroid_resource_apk=${resApk}\nandroid_custom_package=${appPkg}\n"
log.info("android: ${libs.size()} AARs on the classpath; resources ${upToDate ? 'up to date' : 'linked'}")
