#!/usr/bin/env python3
"""Stand-in for the feed server (the real one can't be had): serves the files of this folder on
127.0.0.1, with each {{now}} / {{now+N}} / {{now-N}} in them replaced by the current time in epoch
seconds (plus or minus N), so the sample events stay live or upcoming whenever it runs.
Usage: python3 stubs/feed/server.py [port]  (default 8765, the app's feed_base_url)."""
import http.server, os, re, sys, time

ROOT = os.path.dirname(os.path.abspath(__file__))


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=ROOT, **kwargs)

    def do_GET(self):
        path = self.translate_path(self.path)
        if not os.path.isfile(path):
            return self.send_error(404)
        with open(path, 'rb') as f:
            body = f.read()
        now = int(time.time())
        body = re.sub(rb'\{\{now([+-]\d+)?\}\}', lambda m: str(now + int(m.group(1) or 0)).encode(), body)
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


http.server.ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
