// Run by gmavenplus at generate-sources, with `project` bound.
// 1. Copies src/main/java into target/app-src, leaving out the files named in build/excluded-sources.txt
//    (the files that do not compile yet); both compilers read target/app-src.
// 2. Unzips every AAR dependency into target/aars/<groupId>.<artifactId>/, explodes its classes.jar (and
//    libs/*.jar) into target/classes (test scope: target/test-classes), and publishes as String properties:
//    android.kotlin.classpath (kotlinc must not see its own output folder), aapt.resArgs, aapt.assetArgs,
//    aapt.extraPackages.
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties

def excluded = new File(base, 'build/excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def javaSrc = new File(base, 'src/main/java')
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaSrc.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!excluded.contains(rel)) {
        def out = new File(appSrc, rel)
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}

def unzip(File zip, File dir, Closure<Boolean> accept = { true }) {
    def z = new ZipFile(zip)
    try {
        z.entries().each { e ->
            if (e.directory || !accept(e.name)) return
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    } finally {
        z.close()
    }
}

def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def compileJars = []
def resArgs = []
def extra = ['com.calnora.vin'] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}.${a.artifactId}")
    dir.deleteDir()
    unzip(a.file, dir)
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << it }
    def test = a.scope == 'test'
    jars.each { unzip(it, test ? testClasses : classes, { n -> !n.startsWith('META-INF/') }) }
    if (test) return
    compileJars.addAll(jars*.absolutePath)
    def res = new File(dir, 'res')
    if (res.directory && res.listFiles()) resArgs << '-S ' + res.absolutePath
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = new XmlSlurper().parse(manifest).@package.text()
        def needle = pkg.replace('.', '/') + '/R$'
        def usesR = jars.any { j ->
            def z = new ZipFile(j)
            try {
                z.entries().any { e -> e.name.endsWith('.class') && new String(z.getInputStream(e).bytes, 'ISO-8859-1').contains(needle) }
            } finally {
                z.close()
            }
        }
        if (usesR) extra << pkg
    }
}

def cp = project.compileClasspathElements.findAll { new File(it) != classes } + compileJars
props.setProperty('android.kotlin.classpath', cp.join(File.pathSeparator))
props.setProperty('aapt.resArgs', resArgs.join(' '))
def assets = new File(base, 'src/main/assets')
props.setProperty('aapt.assetArgs', assets.directory ? '-A ' + assets.absolutePath : '')
props.setProperty('aapt.extraPackages', extra.join(':'))
new File(target, 'generated-sources/r').mkdirs()
new File(target, 'res-apk').mkdirs()
