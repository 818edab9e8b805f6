#!/usr/bin/env python3
"""Makes the media the server stand-in (stubs/server) serves under media/: for each lecture of its data file a
test pattern with a tone as long as the lecture (H.264/AAC MP4, 360p and 720p, ffmpeg), WebVTT captions of its
chapters, and its materials (a one-page PDF each). Made by the build, never fetched or committed.
Usage: media.py <data.json> <out dir>"""
import json, os, subprocess, sys

data, out = json.load(open(sys.argv[1])), sys.argv[2]
os.makedirs(out, exist_ok=True)


def stamp(s):
    return '%02d:%02d:%02d.000' % (s // 3600, s // 60 % 60, s % 60)


for lecture in data['lectures']:
    lid, duration = lecture['id'], lecture['duration']
    for label, size, crf in (('360', '640x360', '36'), ('720', '1280x720', '38')):
        target = os.path.join(out, 'lecture-%s-%s.mp4' % (lid, label))
        if not os.path.exists(target):
            subprocess.run(['ffmpeg', '-hide_banner', '-loglevel', 'error', '-y',
                            '-f', 'lavfi', '-i', 'testsrc=size=%s:rate=1:duration=%d' % (size, duration),
                            '-f', 'lavfi', '-i', 'sine=frequency=440:sample_rate=16000:duration=%d' % duration,
                            '-c:v', 'libx264', '-preset', 'medium', '-crf', crf, '-pix_fmt', 'yuv420p', '-g', '10',
                            '-c:a', 'aac', '-ac', '1', '-b:a', '12k', '-shortest', '-movflags', '+faststart',
                            target + '.part.mp4'], check=True)
            os.rename(target + '.part.mp4', target)
    chapters = lecture.get('chapters') or [{'title': lecture['title'], 'time': 0}]
    cues = ['WEBVTT', '']
    for i, chapter in enumerate(chapters):
        end = chapters[i + 1]['time'] if i + 1 < len(chapters) else duration
        cues += ['%s --> %s' % (stamp(chapter['time']), stamp(end)), chapter['title'], '']
    with open(os.path.join(out, 'lecture-%s.en.vtt' % lid), 'w') as f:
        f.write('\n'.join(cues))
    for dlm in lecture.get('dlms', []):
        text = dlm['name'].replace('(', '').replace(')', '')
        stream = 'BT /F1 18 Tf 72 720 Td (%s) Tj ET' % text
        objects = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
                   '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
                   '<< /Length %d >>\nstream\n%s\nendstream' % (len(stream), stream),
                   '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
        pdf, offsets = '%PDF-1.4\n', []
        for n, body in enumerate(objects, 1):
            offsets.append(len(pdf))
            pdf += '%d 0 obj\n%s\nendobj\n' % (n, body)
        xref = len(pdf)
        pdf += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objects) + 1) + ''.join('%010d 00000 n \n' % o for o in offsets)
        pdf += 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objects) + 1, xref)
        with open(os.path.join(out, os.path.basename(dlm['downloadUrl'])), 'w') as f:
            f.write(pdf)
