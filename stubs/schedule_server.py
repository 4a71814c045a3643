#!/usr/bin/env python3
"""Stand-in for the schedule server, which can't be had here.

Serves the lessons of a JSON data file (an array of lessons, each with the "owner" whose schedule
it is and its "date"; see sample-schedule.json) over HTTP on 127.0.0.1:

    GET /schedule/<owner>?date=YYYY-MM-DD  ->  that owner's lessons on that date, a JSON array

Run: python3 stubs/schedule_server.py DATA PORT
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PREFIX = '/schedule/'


def serve(lessons, port):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            date = parse_qs(url.query).get('date', [None])[0]
            if not url.path.startswith(PREFIX) or date is None:
                self.send_error(404)
                return
            owner = url.path[len(PREFIX):]
            day = [{k: v for k, v in lesson.items() if k != 'owner'}
                   for lesson in lessons if lesson['owner'] == owner and lesson['date'] == date]
            body = json.dumps(day).encode()
            self.send_response(200)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()


if __name__ == '__main__':
    with open(sys.argv[1], encoding='utf-8') as data:
        serve(json.load(data), int(sys.argv[2]))
