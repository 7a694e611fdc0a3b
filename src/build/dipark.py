#!/usr/bin/env python3
"""Keeps the Dagger graph in step with the build (run from the project root, no arguments).

A line of di/DaggerAppComponent.java or di/EnvironmentSubComponent.kt that names a screen class
not in the build is parked in a comment marked `// not in the build:`; once the class is in the
build (its source exists and compile-excludes.txt does not list it) the line is restored.
Screen classes: what EnvironmentSubComponent injects, the ui classes and members-injector
superclasses the component names, and the component's other classes whose source imports one of
those (e.g. util.LogoutHelper). Parked units are imports, inject lines of the interface, whole
statements of the component and whole methods of its subcomponent. The X_MembersInjector.java
of a screen X is listed in compile-excludes.txt exactly while X is parked.
Prints the names still parked.
"""
import os
import re

SRC = 'src/main/java/'
APP = 'com/evderia/thinkdirtyapp/'
EXCLUDES = 'src/build/compile-excludes.txt'
DAC = SRC + APP + 'di/DaggerAppComponent.java'
ESC = SRC + APP + 'di/EnvironmentSubComponent.kt'
MARK = '// not in the build: '

excl = open(EXCLUDES).read().split('\n')


def source(path):
    for ext in ('.java', '.kt'):
        if os.path.exists(SRC + path + ext):
            return path + ext
    return None


def built(path):
    return source(path) is not None and source(path) not in excl


def unmark(line):
    s = line.lstrip()
    return line[:len(line) - len(s)] + s[len(MARK):] if s.startswith(MARK) else line


def mark(line):
    s = line.lstrip()
    return line[:len(line) - len(s)] + MARK + s if s else line


esc = [unmark(l) for l in open(ESC).read().split('\n')]
dac = [unmark(l) for l in open(DAC).read().split('\n')]
imports = {}
for l in esc + dac:
    m = re.match(r'import (com\.evderia\.thinkdirtyapp\.[\w.]+);?$', l.strip())
    if m:
        path = m.group(1).replace('.', '/')
        imports[path.split('/')[-1]] = path
        if path.endswith('_MembersInjector'):
            imports[path.split('/')[-1][:-16]] = path[:-16]
screens = set(re.findall(r'fun inject\(\w+: (\w+)\)', '\n'.join(esc)))
screens |= {n for n, p in imports.items()
            if (p.startswith(APP + 'ui/') or p + '_MembersInjector' in imports.values())
            and not n.endswith('_MembersInjector')}
missing = {n for n in screens if not built(imports[n])}
# A class of the component that is out of the build because it needs a missing screen.
for n, p in imports.items():
    if n not in screens and not n.endswith('_Factory') and source(p) and not built(p):
        text = open(SRC + source(p)).read()
        if any(re.search(r'^import com\.evderia\.thinkdirtyapp\.[\w.]*\b%s$' % m, text, re.M) for m in missing):
            missing |= {n}
names = re.compile(r'\b(%s)(?:_MembersInjector|_Factory)?\b' % '|'.join(sorted(missing))) if missing else None


def park(lines, blocks):
    out, i = [], 0
    while i < len(lines):
        j = i + 1
        s = lines[i].strip()
        if blocks and re.match(r'    (@Override|(public|private) [^;]*)$', lines[i]):
            while j < len(lines) and lines[j - 1] != '    }':
                j += 1
        elif blocks and s and not s.startswith(('//', '/*', '*', '@')):
            while j < len(lines) and not lines[j - 1].rstrip().endswith((';', '{', '}')):
                j += 1
        unit = lines[i:j]
        hit = names and not s.startswith(('//', '/*', '*')) and names.search('\n'.join(unit))
        if hit and re.search(r'void initialize\(|EnvironmentSubComponentImpl\(', unit[0]):
            raise SystemExit('cannot park %s: a missing class is named in %s' % (hit.group(1), s))
        out += [mark(l) for l in unit] if hit else unit
        i = j
    return out


open(ESC, 'w').write('\n'.join(park(esc, False)))
open(DAC, 'w').write('\n'.join(park(dac, True)))
# The members injector of a parked screen stays out of the build.
for n in screens:
    inj = imports[n] + '_MembersInjector.java'
    if os.path.exists(SRC + inj):
        if n in missing and inj not in excl:
            excl.insert(-1, inj)
        elif n not in missing and inj in excl:
            excl.remove(inj)
open(EXCLUDES, 'w').write('\n'.join(excl))
print('parked:', ' '.join(sorted(missing)) or 'none')
