#!/usr/bin/env python3
"""A stand-in for the app's web API server, which can't be had here: not the app, and not the real
server. It keeps its state in memory, starting from data.json, and computes each reply from the
request. Run: python3 stubs/server.py [port]; it listens on 127.0.0.1:8765 by default.

Replies are JSON with "error": true on a refusal. A read that carries a time (ms) gets only
{"cache": true} when that time is not older than the last change of what it asks for.
The session id that sign-in gives is sent back in the "Session" header."""
import json
import os
import sys
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')))
START = time.time() * 1000
PAGE = 10
changed = {}  # route -> when its data last changed (ms), START until then
sessions = {}  # session id -> client
orders = []
transactions = {}  # transaction id -> state


class Refused(Exception):
    pass


def need(value, message):
    if not value:
        raise Refused(message)
    return value


def public(client):
    return {k: v for k, v in client.items() if k != 'code'}


def paged(items, q):
    start = (int(q.get('page', 1)) - 1) * PAGE
    return items[start:start + PAGE]


def get_client(q, body, client):
    return {'data': public(need(client, 'not signed in'))}


def post_client(q, body, client):
    need(client, 'not signed in')
    if body.get('action') == 'update':
        client['name'] = body['name']
        client['date_of_birth'] = body.get('date_of_birth', client.get('date_of_birth'))
        changed['client'] = time.time() * 1000
    return {'data': public(client)}


def post_sign_in(q, body, client):
    client = need([c for c in DATA['clients'] if (c['phone'], c['code']) == (body.get('phone'), body.get('code'))],
                  'wrong phone or code')[0]
    session = uuid.uuid4().hex
    sessions[session] = client
    return {'auth': {'sessionId': session}}


def get_menu(q, body, client):
    return dict(need(DATA['menus'].get(q.get('district')), 'no menu for this district'))


def get_about(q, body, client):
    return {'data': DATA['about'].get(q.get('locale', '')[:2], DATA['about']['en'])}


def get_vacancies(q, body, client):
    return {'data': DATA['vacancies']}


def get_locations(q, body, client):
    return {'data': DATA['locations']}


def get_translations(q, body, client):
    return {'data': DATA['translations']}


def get_order_feedback(q, body, client):
    return {'data': DATA['order_feedback']}


def get_success(q, body, client):
    return {'data': {'success': True}}


def get_version(q, body, client):
    number = lambda v: tuple(int(p) for p in v.split('.'))
    return {'data': {'newest': DATA['newest_version'],
                     'update': number(q['version']) < number(DATA['newest_version'])}}


def get_addresses(q, body, client):
    return {'data': [a for a in DATA['addresses'] if str(a['client_id']) == q.get('client_id')]}


def get_address(q, body, client):
    return {'data': need([a for a in DATA['addresses'] if str(a['id']) == q.get('id')], 'no such address')[0]}


def get_feedbacks(q, body, client):
    found = DATA['feedbacks']
    if q.get('service') == 'client':
        found = [f for f in found if f['client_id'] == need(client, 'not signed in')['id']]
    found = [f for f in found if q.get('filter', '').lower() in f['text'].lower()]
    return {'feedBacks': paged(found, q)}


def get_notifications(q, body, client):
    client = need(sessions.get(q.get('token')), 'unknown session')
    return {'data': paged([n for n in DATA['notifications'] if n['client_id'] == client['id']], q)}


def post_order(q, body, client):
    order = dict(body, id=len(orders) + 1, client_id=need(client, 'not signed in')['id'])
    orders.append(order)
    return {'data': {'order_id': order['id']}}


def get_order_history(q, body, client):
    return {'data': [o for o in orders if str(o['client_id']) == q.get('client_id')][int(q.get('offset', 0)):]}


def post_web_order(q, body, client):
    order = post_order(q, body, client)['data']
    order['transaction_id'] = uuid.uuid4().hex
    transactions[order['transaction_id']] = 'pending'
    return {'data': order}


def post_transaction(q, body, client):
    state = need(transactions.get(body.get('transaction_id')), 'no such transaction')
    return {'data': {'transaction_id': body['transaction_id'], 'state': state}}


def get_offer_reuse(q, body, client):
    mine = [o for o in orders if o['client_id'] == need(client, 'not signed in')['id']]
    used = any(int(q['offer_id']) in o.get('offers', []) for o in mine)
    return {'data': {'status': 'deny' if used else 'allow'}}


def get_promo_code(q, body, client):
    left = DATA['promo_codes'].get(q.get('code'), 0)
    if left > 0:
        DATA['promo_codes'][q['code']] = left - 1
    return {'data': {'success': left > 0}}


def post_email(q, body, client):
    DATA.setdefault('emails', []).append(body['email'])
    return {'data': {'success': True}}


def post_favorite(q, body, client):
    DATA.setdefault('favorites', []).append(body)
    return {'data': body}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer('get')

    def do_POST(self):
        self.answer('post')

    def answer(self, method):
        url = urlparse(self.path)
        name = url.path.strip('/')
        route = globals().get(method + '_' + name)
        if not route:
            return self.send_error(404)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        body = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or 'null')
        try:
            if 'time' in q and int(q['time']) >= changed.get(name, START):
                reply = {'cache': True}
            else:
                reply = route(q, body, sessions.get(self.headers.get('Session')))
        except Refused as e:
            reply = {'error': True, 'message': str(e)}
        data = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
