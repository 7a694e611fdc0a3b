#!/usr/bin/env python3
"""Keeps the Dagger graph in step with the build (run from the project root, no arguments).

A line of di/DaggerAppComponent.java or di/EnvironmentSubComponent.kt that names a screen class
(a class EnvironmentSubComponent injects, or a ui class the component builds) which is not in the
build yet is parked in a comment marked `// not yet built:`; once that class is in the build
(its source exists and compile-excludes.txt does not list it) the line is restored. Parked units
are import lines, inject lines of the interface, and whole methods of the component. The
screen's X_MembersInjector.java is listed in compile-excludes.txt exactly while X is parked.
Prints the names still parked.
"""
import os
import re

SRC = 'src/main/java/'
APP = 'com/evderia/thinkdirtyapp/'
EXCLUDES = 'src/build/compile-excludes.txt'
DAC = SRC + APP + 'di/DaggerAppComponent.java'
ESC = SRC + APP + 'di/EnvironmentSubComponent.kt'
MARK = '// not yet built: '

excl = open(EXCLUDES).read().split('\n')


def built(path):
    return any(os.path.exists(SRC + path + ext) and path + ext not in excl for ext in ('.java', '.kt'))


def unmark(line):
    s = line.lstrip()
    return line[:len(line) - len(s)] + s[len(MARK):] if s.startswith(MARK) else line


def mark(line):
    s = line.lstrip()
    return line[:len(line) - len(s)] + MARK + s if s else line


esc = [unmark(l) for l in open(ESC).read().split('\n')]
dac = [unmark(l) for l in open(DAC).read().split('\n')]
# Parkable classes: what the interface injects, plus the ui classes the component builds itself.
imports = {}
for l in esc + dac:
    m = re.match(r'import (com\.evderia\.thinkdirtyapp\.[\w.]+);?$', l.strip())
    if m:
        imports[m.group(1).split('.')[-1]] = m.group(1).replace('.', '/')
screens = set(re.findall(r'fun inject\(\w+: (\w+)\)', '\n'.join(esc)))
screens |= {n for n, p in imports.items() if p.startswith(APP + 'ui/') and not n.endswith('_MembersInjector')}
missing = {n for n in screens if not built(imports[n])}
names = re.compile(r'\b(%s)(?:_MembersInjector)?\b' % '|'.join(sorted(missing))) if missing else None


def park(lines, blocks):
    out, i = [], 0
    while i < len(lines):
        j = i + 1
        if blocks and re.match(r'    (@Override|(public|private) .*\(.*\) \{)$', lines[i]):
            while j < len(lines) and lines[j - 1] != '    }' and not lines[j - 1].endswith('{ }'):
                j += 1
        unit = lines[i:j]
        hit = names and not unit[0].lstrip().startswith(('//', '/*', '*')) and names.search('\n'.join(unit))
        out += [mark(l) for l in unit] if hit else unit
        i = j
    return out


open(ESC, 'w').write('\n'.join(park(esc, False)))
open(DAC, 'w').write('\n'.join(park(dac, True)))
# The members injector of a parked screen stays out of the build.
for n in screens:
    inj = os.path.dirname(imports[n]) + '/' + n + '_MembersInjector.java'
    if os.path.exists(SRC + inj):
        if n in missing and inj not in excl:
            excl.insert(-1, inj)
        elif n not in missing and inj in excl:
            excl.remove(inj)
open(EXCLUDES, 'w').write('\n'.join(excl))
print('parked:', ' '.join(sorted(missing)) or 'none')
