"""Stand-in for the SMS provider's HTTP gateway: prints each SMS POSTed to it as JSON and answers 200,
or 400 when it has no mobile. Start: python3 stubs/sms_gateway.py [port, by default 9090]"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Gateway(BaseHTTPRequestHandler):
    def do_POST(self):
        sms = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        print(json.dumps(sms, ensure_ascii=False), flush=True)
        self.send_response(200 if sms.get("mobile") else 400)
        self.end_headers()


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 9090), Gateway).serve_forever()
