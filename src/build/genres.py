#!/usr/bin/env python3
"""Makes placeholder Android resources in src/main/res for what the app's code names.

Run from the project root:   python3 src/build/genres.py
The build does not run it; its output is committed. Re-run it after code or resources change.

What it makes (standard library only):
  layout/<name>.xml   one per databinding/*Binding.java (root = type of rootView, children = the
                      bound views with their declared types and ids, <include> for nested bindings)
                      and one per R.layout.x the code inflates without a binding (views the same
                      file looks up: findViewById, @BindView, its *_ViewBinding.java).
  values/*_gen.xml    ids, strings, plurals, arrays, colors, dimens, styles, integers, bools.
  drawable/, anim/, menu/, xml/, raw/, font/   one small placeholder file per missing name.
It never overwrites hand-written resources: every file it writes is listed with its checksum in
src/build/genres-files.txt; a file counts as generated only while its checksum matches that list
(edit a generated file and it becomes hand-written and is left alone). After a merge, re-run it
rather than resolving conflicts in generated files or in that list. Names that hand-written
resources or the libraries (target/aars/*/R.txt, present after one build) define are skipped.
Files of the newer version that import modules absent from the tree are not scanned.
"""
import glob, hashlib, os, re, struct, zlib

SRC, RES, LIST = 'src/main/java', 'src/main/res', 'src/build/genres-files.txt'
KNOWN_TOP = set('android androidx java javax kotlin kotlinx com org io dagger retrofit2 okhttp3 '
                'butterknife timber rx hu me de'.split())
ANDROID_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
NS = ('xmlns:android="http://schemas.android.com/apk/res/android" '
      'xmlns:app="http://schemas.android.com/apk/res-auto"')
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'

def read(p):
    with open(p, encoding='utf-8', errors='replace') as f:
        return f.read()

def sha(p):
    with open(p, 'rb') as f:
        return hashlib.sha1(f.read()).hexdigest()

def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name)
    s = re.sub(r'([A-Za-z])([0-9])', r'\1 \2', s)
    return [w.lower() for w in re.split(r'[_\s.]+', s) if w]

def title(name):
    t = ' '.join(words(name))
    return t[:1].upper() + t[1:]

def snake(name):
    return '_'.join(words(name))

def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('"', '&quot;').replace("'", "\\'")

# ---------------------------------------------------------------- sources in scope
def sources():
    out = {}
    for root, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(root, f)
                s = read(p)
                imps = re.findall(r'^import\s+(?:static\s+)?([\w.]+)', s, re.M)
                if all(i.split('.')[0] in KNOWN_TOP for i in imps):
                    out[p] = s
    return out

def imports(s):
    return {i.rsplit('.', 1)[1]: i for i in re.findall(r'^import\s+([\w.]+);?\s*$', s, re.M)}

def qualify(t, imps, pkg=''):
    """The name a layout uses for type t: short for android.widget/view, else fully qualified."""
    t = t.split('<')[0]
    fq = imps.get(t, t)
    if '.' not in fq and pkg and glob.glob('%s/%s/%s.*' % (SRC, pkg.replace('.', '/'), fq)):
        fq = pkg + '.' + fq  # a class of the file's own package
    for p in ANDROID_PKGS:
        if fq.startswith(p) and '.' not in fq[len(p):]:
            return fq[len(p):]
    return fq

def package(s):
    m = re.search(r'^package\s+([\w.]+)', s, re.M)
    return m.group(1) if m else ''

# ---------------------------------------------------------------- binding classes
def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '([{<':
            depth += 1
        elif ch in ')]}>':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out

def call_args(s, start):
    """Text inside the parentheses that open at s[start] (which is '(')."""
    depth = 0
    for i in range(start, len(s)):
        if s[i] == '(':
            depth += 1
        elif s[i] == ')':
            depth -= 1
            if depth == 0:
                return s[start + 1:i]
    return s[start + 1:]

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)

def parse_binding(path):
    s = strip_comments(read(path))
    imps, pkg = imports(s), package(s)
    cls = os.path.basename(path)[:-5]
    lay = re.search(r'R\.layout\.(\w+)', s)
    name = lay.group(1) if lay else snake(cls[:-7])
    rf = re.search(r'getRoot\(\)\s*\{\s*return (\w+);', s).group(1)
    root_t = re.search(r'(?:private|public) final ([\w.<>]+) %s;' % rf, s).group(1)
    merge = root_t == 'View' and not re.search(r'boolean \w+\)', s)
    fields = [f for f in re.findall(r'public final ([\w.<>]+) (\w+);', s) if f[1] != rf]
    ctor = re.search(r'private %s\((.*?)\)\s*\{(.*?)\}' % cls, s, re.S)
    params = [a.split()[-1] for a in split_args(ctor.group(1))]
    assign = dict((p, f) for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+);', ctor.group(2)))
    bind = s[s.index(' bind('):]
    locs, incs, rootids, cur = {}, {}, set(), None
    for m in re.finditer(r'\bid\s*=\s*R\.id\.(\w+)\s*;|([\w.<>]+)\s+(\w+)\s*=\s*([^;]+);', bind):
        if m.group(1):
            cur = m.group(1); continue
        t, v, rhs = m.group(2), m.group(3), m.group(4)
        b = re.match(r'(\w+Binding)\.bind\((\w+)\)', rhs)
        if b:
            incs[v] = (b.group(1), b.group(2))
        elif re.fullmatch(r'\(\s*[\w.]+\s*\)\s*rootView', rhs.strip()):
            rootids.add(v)
        elif 'find' in rhs:
            r = re.search(r'R\.id\.(\w+)', rhs)
            locs[v] = r.group(1) if r else cur
    new = re.search(r'return new %s\(' % cls, bind)
    args = split_args(call_args(bind, new.end() - 1)) if new else []
    ftypes = dict((f, t) for t, f in fields)
    children, root_id = [], None
    for p, a in zip(params, args):
        f = assign.get(p, p)
        if f == rf or f not in ftypes:
            continue
        a = a.split(')')[-1].strip()
        if a in incs:
            inc, src = incs[a]
            children.append(('include', inc, locs.get(src)))
        elif a in rootids or a == 'rootView':
            root_id = f
        elif a in locs:
            children.append((qualify(ftypes[f], imps, pkg), None, locs[a]))
        else:
            print('genres: %s: field %s not resolved' % (cls, f))
    return name, {'root': qualify(root_t, imps, pkg), 'root_id': root_id, 'merge': merge,
                  'children': children, 'cls': cls}

# ---------------------------------------------------------------- views looked up in code
FIND = [
    (r'findViewById<([\w.]+)>\(\s*R\.id\.(\w+)', 1, 2),
    (r'findViewById\(\s*R\.id\.(\w+)\s*\)\s*as\??\s*([\w.]+)', 2, 1),
    (r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]+\.)?findViewById\(\s*R\.id\.(\w+)', 1, 2),
    (r'\b([A-Z][\w.]*)\s+\w+\s*=\s*(?:[\w.()]+\.)?findViewById\(\s*R\.id\.(\w+)', 1, 2),
    (r'\bva[lr]\s+\w+\s*:\s*([\w.]+)\??\s*=\s*(?:[\w.()?]+\.)?findViewById\(\s*R\.id\.(\w+)', 1, 2),
    (r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:public\s+|protected\s+|private\s+)?([\w.]+)\s+\w+', 2, 1),
    (r'findRequiredViewAsType\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,[^,]*,\s*([\w.]+)\.class', 2, 1),
]

def lookups(s):
    imps, pkg, found = imports(s), package(s), {}
    for rx, ti, ii in FIND:
        for m in re.finditer(rx, s):
            found.setdefault(m.group(ii), qualify(m.group(ti), imps, pkg))
    for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:[\w.()]+\.)?(?:findViewById|findRequiredView)\(\s*(?:\w+\s*,\s*)?R\.id\.(\w+)', s):
        if m.group(2) not in found:
            d = m.group(1) and re.search(r'\b([A-Z][\w.]*)\s+%s\s*[;=]' % m.group(1), s)
            found[m.group(2)] = qualify(d.group(1), imps, pkg) if d else 'View'
    return found

# ---------------------------------------------------------------- layout XML
TEXTISH = re.compile(r'(TextView|Button|EditText|CheckBox|Chip|Switch\w*|ToggleButton)$')
NOTEXT = re.compile(r'(ImageButton|FloatingActionButton|TdShopButton)$')
IMAGEISH = re.compile(r'(ImageView\w*|ImageButton|FloatingActionButton|ImageView_4X3)$')
LEAVES = ('View', 'TextView', 'Chip', 'ImageView', 'Button')

def short(t):
    return t.rsplit('.', 1)[-1]

def view_xml(t, vid, pad, extra, inner=()):
    """One view: a first line with its tag, id and size, a second with the rest."""
    st = short(t)
    if t == 'include':
        head, more = '<include layout="@layout/%s" android:id="@+id/%s"' % vid, []
        t, vid = 'include', vid[1]
    else:
        head, more = '<%s android:id="@+id/%s"' % (t, vid), []
        if TEXTISH.search(st) and not NOTEXT.search(st):
            more.append('android:%s="%s"' % ('hint' if re.search('Edit|AutoComplete', st) else 'text', esc(title(vid))))
        elif IMAGEISH.search(st):
            more.append('android:src="@drawable/gen_placeholder"')
        if st in ('LinearLayout', 'RadioGroup'):
            more.append('android:orientation="vertical"')
    size = 'android:layout_width="%s" android:layout_height="wrap_content"' % (
        'wrap_content' if IMAGEISH.search(st) else 'match_parent')
    more += extra
    rest = ('\n%s    %s' % (pad, ' '.join(more))) if more else ''
    if not inner:
        return '%s%s %s%s/>\n' % (pad, head, size, rest)
    body = ''.join(view_xml(k, i, pad + '    ', []) for k, _, i in inner)
    return '%s%s %s%s>\n%s%s</%s>\n' % (pad, head, size, rest, body, pad, t)

RADIO = re.compile(r'Radio\w*Button|RadioButton\w*')

def layout_xml(name, spec, layouts):
    root, kids = spec['root'], list(spec['children'])
    big = re.match(r'(activity|fragment|dialog|bottom_sheet)', name) or 'pager' in name
    attrs = [NS, 'android:layout_width="match_parent"',
             'android:layout_height="%s"' % ('match_parent' if big else 'wrap_content')]
    if spec.get('root_id'):
        attrs.insert(1, 'android:id="@+id/%s"' % spec['root_id'])
    sr = short(root)
    if sr in ('LinearLayout', 'RadioGroup'):
        attrs.append('android:orientation="vertical"')
    if TEXTISH.search(sr) and not kids:
        attrs.append('android:text="%s"' % esc(title(name)))
    tag = 'merge' if spec.get('merge') else root
    if tag == 'merge':
        attrs = [NS]
    elif sr in LEAVES and kids:
        print('genres: %s: root %s cannot hold children; dropped' % (name, root))
        kids = []
    # radio buttons go inside the layout's one RadioGroup, so that the group sees their checks
    groups = [k for k in kids if short(k[0]) == 'RadioGroup']
    radios = [k for k in kids if RADIO.fullmatch(short(k[0]))] if len(groups) == 1 else []
    kids = [k for k in kids if k not in radios]
    # bars on top, bottom bars and buttons last; otherwise the binding's order
    kids.sort(key=lambda k: 0 if re.search(r'(?i)toolbar|app_?bar|header', str(k[2])) else
              2 if re.search(r'(?i)bottom|footer|fab', str(k[2])) else 1)
    if sr == 'RadioGroup':
        radios, kids = [], kids
    wrap = kids and tag != 'merge' and sr not in ('LinearLayout', 'RadioGroup', 'ConstraintLayout', 'RelativeLayout')
    out = [HEAD, '<%s %s>\n' % (tag, '\n    '.join(attrs))]
    pad = '    '
    if wrap:
        out.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content"\n        android:orientation="vertical">\n')
        pad = '        '
    prev = None
    for t, inc, vid in kids:
        extra = []
        if sr == 'ConstraintLayout':
            extra = ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintTop_to%s' % (
                'BottomOf="@id/%s"' % prev if prev else 'TopOf="parent"')]
        elif sr == 'RelativeLayout' and prev:
            extra = ['android:layout_below="@id/%s"' % prev]
        if t == 'include':
            out.append(view_xml(t, (layouts.get(inc, snake(inc[:-7])), vid), pad, extra))
        else:
            out.append(view_xml(t, vid, pad, extra, radios if short(t) == 'RadioGroup' else ()))
        if short(t) != 'Group':
            prev = vid
    if wrap:
        out.append('    </LinearLayout>\n')
    out.append('</%s>\n' % tag)
    return ''.join(out)

# ---------------------------------------------------------------- colours, PNGs
HUES = [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#212121'),
        ('light gray', '#E0E0E0'), ('light grey', '#E0E0E0'), ('dark gray', '#616161'),
        ('gray', '#9E9E9E'), ('grey', '#9E9E9E'), ('red', '#E53935'), ('green', '#43A047'),
        ('teal', '#00897B'), ('blue', '#1E88E5'), ('yellow', '#FDD835'), ('orange', '#FB8C00'),
        ('purple', '#8E24AA'), ('pink', '#D81B60'), ('brown', '#6D4C41'), ('clean', '#43A047'),
        ('dirty', '#E53935'), ('half', '#FDD835'), ('divider', '#E0E0E0')]
PALETTE = ['#3949AB', '#00897B', '#6D4C41', '#5E35B1', '#C62828', '#2E7D32', '#AD1457',
           '#00838F', '#EF6C00', '#455A64', '#7CB342', '#8E24AA']

def colour(name):
    w = ' '.join(words(name))
    for k, c in HUES:
        if re.search(r'\b%s\b' % k, w):
            return c
    if re.search(r'\b(text|title|font)\b', w):
        return '#212121'
    if re.search(r'\b(bg|background)\b', w):
        return '#F5F5F5'
    return PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)]

def png(c, size=24):
    c = c.lstrip('#')
    a = int(c[:2], 16) if len(c) == 8 else 255
    rgb = bytes.fromhex(c[-6:])
    raw = b''.join(b'\0' + (rgb + bytes([a])) * size for _ in range(size))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    return data

def shape(c, corner=None):
    r = '\n    <corners android:radius="%s"/>' % corner if corner else ''
    r += '\n    <size android:width="24dp" android:height="24dp"/>'
    return '%s<shape %s>\n    <solid android:color="%s"/>%s\n</shape>\n' % (HEAD, NS.split(' ')[0], c, r)

# ---------------------------------------------------------------- main
def main():
    # a listed file is still generated if its checksum is one listed for it, or if a merge left
    # conflict markers in it (the list itself may hold both sides of a conflict)
    old = {}
    for line in (read(LIST).split('\n') if os.path.exists(LIST) else []):
        if ' ' in line and not re.match(r'(<{7}|={7}|>{7})', line):
            p, h = line.rsplit(' ', 1)
            old.setdefault(p, set()).add(h)
    generated = set(p for p, h in old.items() if os.path.exists(p) and (
        sha(p) in h or re.search(rb'^<{7} ', open(p, 'rb').read(), re.M)))
    for p in generated:
        os.remove(p)
    for p in glob.glob(RES + '/values/*_gen.xml'):
        os.remove(p)
    written = []

    def write(rel, text):
        p = os.path.join(RES, rel)
        if os.path.exists(p):
            return False
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, 'wb') as f:
            f.write(text if isinstance(text, bytes) else text.encode('utf-8'))
        written.append(p)
        return True

    # what hand-written resources and libraries define
    have = set()
    for p in glob.glob(RES + '/*/*'):
        d = os.path.basename(os.path.dirname(p)).split('-')[0]
        base = os.path.basename(p).split('.')[0]
        if d != 'values':
            have.add((d, base))
        if p.endswith('.xml'):
            s = read(p)
            have.update(('id', i) for i in re.findall(r'@\+id/(\w+)', s))
            if d == 'values':
                for t, a in re.findall(r'<(\w[\w-]*)\b([^>]*\bname="[^"]*"[^>]*)>', s):
                    ty = re.search(r'\btype="(\w+)"', a)
                    t = ty.group(1) if t == 'item' and ty else {'declare-styleable': 'styleable',
                        'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                    have.add((t, re.search(r'\bname="([^"]*)"', a).group(1).replace('.', '_')))
    for p in glob.glob('target/aars/*/R.txt'):
        for t, n in re.findall(r'^int(?:\[\])? (\w+) (\w+)', read(p), re.M):
            have.add((t, n))
    if not glob.glob('target/aars/*/R.txt'):
        print('genres: no target/aars/*/R.txt (build once first); library names are not skipped')

    srcs = sources()
    code = {p: s for p, s in srcs.items() if '/databinding/' not in p}
    # 1. layouts from binding classes
    specs, bind_layout = {}, {}
    for p in sorted(glob.glob(SRC + '/com/evderia/thinkdirtyapp/databinding/*Binding.java')):
        if p not in srcs:
            continue
        name, spec = parse_binding(p)
        specs[name] = spec
        bind_layout[spec['cls']] = name
    allids = set()
    for s in srcs.values():
        allids.update(re.findall(r'(?<![\w.])R\.id\.(\w+)', s))
    for spec in specs.values():
        f = spec['root_id']
        if f:
            spec['root_id'] = f if f in allids and snake(f) not in allids else snake(f)
    # 2. layouts named in code without a binding
    for p, s in sorted(code.items()):
        names = set(re.findall(r'(?<![\w.])R\.layout\.(\w+)', s)) - set(bind_layout.values())
        if not names:
            continue
        found = lookups(s)
        vb = p[:-5] + '_ViewBinding.java' if p.endswith('.java') else None
        if vb and os.path.exists(vb):
            found.update(lookups(read(vb)))
        for n in names:
            kids = [(t, None, i) for i, t in sorted(found.items())]
            if n in specs:
                kids = sorted(set(kids) | set(specs[n]['children']), key=lambda k: k[2])
            specs[n] = {'root': 'LinearLayout' if kids else 'FrameLayout', 'root_id': None,
                        'merge': False, 'children': kids}
    for name, spec in sorted(specs.items()):
        if ('layout', name) not in have:
            write('layout/%s.xml' % name, layout_xml(name, spec, bind_layout))
    write('drawable/gen_placeholder.png', png('#B0BEC5'))

    # 3. every R.<type>.<name> named in code and @type/name in the XML resources
    want = {}
    for p, s in srcs.items():
        for t, n in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', s):
            want.setdefault((t, n), set()).add(p)
    for p in glob.glob(RES + '/*/*.xml'):
        for t, n in re.findall(r'@(?:\+)?(string|color|dimen|drawable|style|font|id|anim|layout|integer|bool|menu|array)/(\w+)', read(p)):
            want.setdefault((t, n), set())
    for p in glob.glob(RES + '/*/*'):
        d = os.path.basename(os.path.dirname(p)).split('-')[0]
        if d != 'values':
            have.add((d, os.path.basename(p).split('.')[0]))
        if p.endswith('.xml') and d != 'values':
            have.update(('id', i) for i in re.findall(r'@\+id/(\w+)', read(p)))
    want = {k: v for k, v in want.items() if k not in have and k[0] != 'styleable'}
    vals = {}

    def val(kind, text):
        vals.setdefault(kind, []).append('    ' + text + '\n')

    def fmt_args(n, s):
        """How many format arguments the call sites give R.string.n (getString(x, a), format(...))."""
        best = 0
        for m in re.finditer(r'getString\(\s*R\.string\.%s\b' % n, s):
            p = m.start() + len('getString')
            inner = call_args(s, p)
            best = max(best, len(split_args(inner)) - 1)
            f = re.match(r'\s*\.format\(', s[p + len(inner) + 2:])
            if f:
                best = max(best, len(split_args(call_args(s, p + len(inner) + 1 + f.end()))))
            f = re.search(r'format\(\s*(?:[\w.()]+\.)?$', s[:m.start()])
            if f:
                best = max(best, len(split_args(call_args(s, f.start() + len('format')))) - 1)
        return best

    for (t, n), ps in sorted(want.items()):
        text = ' '.join(srcs[p] for p in ps)
        if t == 'id':
            val('ids', '<item type="id" name="%s"/>' % n)
        elif t == 'string':
            k = fmt_args(n, text)
            extra = ''.join(' %%%d$s' % (i + 1) for i in range(k))
            val('strings', '<string name="%s">%s%s</string>' % (n, esc(title(n)), extra))
        elif t == 'plurals':
            val('strings', '<plurals name="%s"><item quantity="one">%%d %s</item><item quantity="other">%%d %s</item></plurals>' % (n, esc(' '.join(words(n))).rstrip('s'), esc(' '.join(words(n)))))
        elif t == 'array':
            if re.search(r'getIntArray\(\s*R\.array\.%s\b|obtainTypedArray' % n, text):
                val('arrays', '<integer-array name="%s"><item>1</item><item>2</item><item>3</item></integer-array>' % n)
            else:
                w = [x for x in words(n) if x not in ('options', 'list', 'items', 'values', 'names', 'array')]
                items = [x.capitalize() for x in w] if len(w) > 1 else ['%s %d' % (title(n), i) for i in (1, 2, 3)]
                val('arrays', '<string-array name="%s">%s</string-array>' % (n, ''.join('<item>%s</item>' % esc(i) for i in items)))
        elif t == 'color':
            val('colors', '<color name="%s">%s</color>' % (n, colour(n)))
        elif t == 'dimen':
            w, num = words(n), re.findall(r'\d+', n)
            unit = 'sp' if set(w) & {'text', 'font', 'sp'} else 'dp'
            size = num[-1] if num else ('14' if unit == 'sp' else '1' if set(w) & {'divider', 'stroke', 'line', 'border'} else
                                        '8' if set(w) & {'corner', 'radius'} else '4' if 'elevation' in w else
                                        '48' if set(w) & {'height', 'width', 'size', 'icon'} else '16')
            val('dimens', '<dimen name="%s">%s%s</dimen>' % (n, size, unit))
        elif t == 'style':
            w = words(n)
            if re.search(r'setTextAppearance\w*\([^)]*R\.style\.%s\b|@StyleRes[^\n]*R\.style\.%s\b' % (n, n), text) or set(w) & {'text', 'texts', 'appearance'}:
                body = '<item name="android:textColor">%s</item>' % ('#9E9E9E' if 'disabled' in w else '#FFFFFF' if 'white' in w else '#212121')
                val('styles', '<style name="%s" parent="TextAppearance.AppCompat">%s</style>' % (n, body))
            else:
                parent = ('Theme.MaterialComponents.Light.BottomSheetDialog' if 'bottom' in w and 'sheet' in w else
                          'Theme.MaterialComponents.Light.Dialog' if 'dialog' in w else 'AppTheme')
                val('styles', '<style name="%s" parent="%s"/>' % (n, parent))
        elif t == 'integer':
            num = re.findall(r'\d+', n)
            val('misc', '<integer name="%s">%s</integer>' % (n, num[-1] if num else '1'))
        elif t == 'bool':
            val('misc', '<bool name="%s">%s</bool>' % (n, 'false' if re.search(r'(^|_)(is_)?(disable|hide|no)', n) else 'true'))
        elif t == 'drawable':
            c = colour(n)
            if 'animation' in n or 'loader' in n:
                frames = ''.join('\n    <item android:duration="300"><shape><solid android:color="%s"/><size android:width="48dp" android:height="48dp"/></shape></item>' % x for x in (c, '#9E9E9E'))
                write('drawable/%s.xml' % n, '%s<animation-list %s android:oneshot="false">%s\n</animation-list>\n' % (HEAD, NS.split(' ')[0], frames))
            elif 'selector' in n:
                items = ''.join('\n    <item%s><shape><solid android:color="%s"/></shape></item>' % (a, x) for a, x in ((' android:state_checked="true"', c), (' android:state_selected="true"', c), ('', '#E0E0E0')))
                write('drawable/%s.xml' % n, '%s<selector %s>%s\n</selector>\n' % (HEAD, NS.split(' ')[0], items))
            elif re.search(r'corner|rounded|background|bottom_sheet|_bg$|divider', n):
                sh = shape(c, '8dp' if re.search('corner|rounded|sheet', n) else None)
                write('drawable/%s.xml' % n, sh.replace('android:width="24dp" android:height="24dp"', 'android:height="1dp"') if 'divider' in n else sh)
            else:
                write('drawable/%s.png' % n, png(c))
        elif t in ('anim', 'animator'):
            w = words(n)
            if t == 'animator':
                body = '<objectAnimator %s android:propertyName="alpha" android:valueFrom="0" android:valueTo="1" android:duration="300"/>\n' % NS.split(' ')[0]
            elif 'slide' in w or set(w) & {'left', 'right', 'up', 'down'}:
                frm, to = ('100%p', '0') if 'in' in w else ('0', '-100%p' if 'left' in w else '100%p')
                if 'in' in w and 'left' in w:
                    frm = '-100%p'
                axis = 'Y' if set(w) & {'up', 'down', 'top', 'bottom'} else 'X'
                body = '<translate %s android:duration="300" android:from%sDelta="%s" android:to%sDelta="%s"/>\n' % (NS.split(' ')[0], axis, frm, axis, to)
            else:
                a, b = ('1', '0') if 'out' in w else ('0', '1')
                body = '<alpha %s android:duration="300" android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (NS.split(' ')[0], a, b)
            write('%s/%s.xml' % (t, n), HEAD + body)
        elif t == 'menu':
            ids = set()
            for m in re.finditer(r'onOptionsItemSelected|onMenuItemClick|MenuItemClickListener|\.itemId\b|getItemId\(\)', text):
                seg = text[m.start():m.start() + 1500]
                ids.update(re.findall(r'(?<![\w.])R\.id\.(\w+)', seg))
            ids = ids or {n + '_item'}  # a menu whose file checks no item id still gets one item
            items = ''.join('\n    <item android:id="@+id/%s" android:title="%s" app:showAsAction="ifRoom"/>' % (i, esc(title(i))) for i in sorted(ids))
            write('menu/%s.xml' % n, '%s<menu %s>%s\n</menu>\n' % (HEAD, NS, items))
            for i in ids:
                have.add(('id', i))
        elif t == 'xml':
            if 'remote_config' in n:
                continue  # the data part writes the remote-config defaults
            write('xml/%s.xml' % n, HEAD + '<paths><cache-path name="cache" path="."/></paths>\n' if 'path' in n or 'provider' in n
                  else HEAD + '<PreferenceScreen %s/>\n' % NS.split(' ')[0])
        elif t == 'raw':
            if re.search(r'(setAnimation|LottieCompositionFactory\.\w+)\([^;]*R\.raw\.%s\b' % n, text):
                body = ('{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":100,"h":100,"nm":"%s","ddd":0,"assets":[],"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"s","sc":"%s","sw":100,"sh":100,"ip":0,"op":60,"st":0,"sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[50,50,0]},"a":{"a":0,"k":[50,50,0]},"s":{"a":0,"k":[100,100,100]}}}]}\n' % (n, colour(n).lower()))
                write('raw/%s.json' % n, body)
            else:
                write('raw/%s.txt' % n, title(n) + '\n')
        elif t == 'font':
            d = '/usr/share/fonts/truetype/dejavu/'
            if not os.path.isdir(d):
                os.system('apt-get install -y fonts-dejavu-core >/dev/null')
            f = d + ('DejaVuSans-Bold.ttf' if re.search('bold|black|heavy', n) else 'DejaVuSans.ttf')
            with open(f, 'rb') as fh:
                write('font/%s.ttf' % n, fh.read())
        elif t == 'layout':
            write('layout/%s.xml' % n, '%s<FrameLayout %s android:layout_width="match_parent" android:layout_height="wrap_content"/>\n' % (HEAD, NS))
        else:
            print('genres: R.%s.%s not generated (unknown kind)' % (t, n))
    for kind, lines in sorted(vals.items()):
        if kind == 'ids':
            lines = [l for l in lines if ('id', re.search(r'name="(\w+)"', l).group(1)) not in have]
        write('values/%s_gen.xml' % kind, '%s<resources>\n%s</resources>\n' % (HEAD, ''.join(lines)))
    with open(LIST, 'w') as f:
        f.write(''.join('%s %s\n' % (p, sha(p)) for p in sorted(set(written))))
    print('genres: %d files written' % len(written))

if __name__ == '__main__':
    main()
