// The guides-and-surveys runtime of the engagement SDK (com.amplitude.android.engagement), the project's own.
// ContextManager evaluates it in the SDK's JS engine, then calls window.engagement.init(apiKey, options).
// Natives it uses: AsyncNativeBridge (fetch, isElementVisible, showDebugToolbar, hideDebugToolbar), localStorage,
// setTimeout/clearTimeout, console, nudgeServices.* (renderNudge, unmountNudge, openLink, runCallback,
// requestAppReview), simulationActions.updateSimulationContext and the integrations given to boot.
// Server (options.serverUrl): GET /v1/guides-surveys?api_key&user_id&device_id&locale -> {nudges, themes},
// GET /v1/guides-surveys/<variantId>?api_key -> {nudge}, POST /v1/survey-responses.
(function (g) {
  g.window = g;

  var S = {
    apiKey: null, options: {}, user: null, integrations: [], nudges: [], themes: {}, themeMode: null,
    location: { href: '', pathname: '', search: '' }, active: {}, responses: {}, timers: [], closed: {}, broken: {},
    lastEvent: null, lastTrigger: null, fired: {}, debug: null, bootId: 0, booted: false, pendingShare: null
  };
  var HOUR = 3600000, PERIODS = { hour: HOUR, day: 24 * HOUR, week: 7 * 24 * HOUR, month: 30 * 24 * HOUR };

  // ---- natives -------------------------------------------------------------------------------------------
  var pending = {}, seq = 0;
  function callNative(name, args) {
    return new Promise(function (resolve, reject) {
      var id = 'm' + (++seq);
      pending[id] = { resolve: resolve, reject: reject };
      AsyncNativeBridge(name, id, JSON.stringify(args || {}));
    });
  }
  AsyncNativeBridge.resolve = function (id, ok, data) {
    var p = pending[id];
    if (!p) return;
    delete pending[id];
    if (ok) p.resolve(data); else p.reject(new Error(data));
  };

  g.fetch = function (url, init) {
    return callNative('fetch', { url: url, options: init || {} }).then(function (raw) {
      var r = JSON.parse(raw);
      return {
        ok: r.ok, status: r.status, statusText: r.statusText, headers: r.headers,
        text: function () { return Promise.resolve(r.data); },
        json: function () { return Promise.resolve(JSON.parse(r.data)); }
      };
    });
  };

  function log(msg) { console.log('[engagement] ' + msg); }
  function warn(msg) { console.warn('[engagement] ' + msg); }
  function now() { return Date.now(); }

  // ---- server --------------------------------------------------------------------------------------------
  function server() { return (S.options.serverUrl || '').replace(/\/+$/, ''); }
  function query(params) {
    return Object.keys(params).filter(function (k) { return params[k] != null; })
      .map(function (k) { return k + '=' + encodeURIComponent(params[k]); }).join('&');
  }
  function getJson(path, params) {
    if (!server()) return Promise.reject(new Error('no serverUrl in the init options'));
    return g.fetch(server() + path + '?' + query(params), { method: 'GET', headers: { Accept: 'application/json' } })
      .then(function (res) {
        if (!res.ok) throw new Error('GET ' + path + ': ' + res.status);
        return res.json();
      });
  }
  function postJson(path, body) {
    if (!server()) return Promise.reject(new Error('no serverUrl in the init options'));
    return g.fetch(server() + path, { method: 'POST', headers: { 'Content-Type': 'application/json' }, body: JSON.stringify(body) });
  }

  // ---- per-user state (localStorage) ---------------------------------------------------------------------
  function userKey() { return S.user ? (S.user.user_id || S.user.device_id || '') : ''; }
  function loadStore() {
    try { return JSON.parse(localStorage.getItem('gs:' + userKey()) || '{}'); } catch (e) { return {}; }
  }
  function saveStore(store) { localStorage.setItem('gs:' + userKey(), JSON.stringify(store)); }
  function record(n, change) {
    var store = loadStore(), st = store[n.variantId] || { shows: [] };
    change(st);
    store[n.variantId] = st;
    saveStore(store);
    return st;
  }
  function stateOf(n) { return loadStore()[n.variantId] || { shows: [] }; }

  // ---- targeting and limits ------------------------------------------------------------------------------
  function glob(p) { return new RegExp('^' + p.replace(/[.+?^${}()|[\]\\]/g, '\\$&').replace(/\*/g, '.*') + '$', 'i'); }
  function urlMatches(cfg, href) {
    var u = cfg.url || '';
    switch (cfg.matchType) {
      case 'contains': return href.indexOf(u) >= 0;
      case 'startsWith': return href.indexOf(u) === 0;
      case 'endsWith': return u.length <= href.length && href.lastIndexOf(u) === href.length - u.length;
      case 'exact': return href === u;
      case 'regex': try { return new RegExp(u).test(href); } catch (e) { return false; }
      case 'pattern': return glob(u).test(href);
      default: return href.replace(/\/+$/, '').toLowerCase() === u.replace(/\/+$/, '').toLowerCase();
    }
  }
  // No configs: every screen. Otherwise an exclusion match fails, and with inclusions one of them must match.
  function pageMatches(targeting, href) {
    var configs = (targeting && targeting.configs) || [];
    var includes = configs.filter(function (c) { return !c.isExclude; });
    if (configs.some(function (c) { return c.isExclude && urlMatches(c, href); })) return false;
    return includes.length === 0 || includes.some(function (c) { return urlMatches(c, href); });
  }
  function hiddenHere(n, href) {
    var t = n.temporarilyHideTargeting;
    return !!(t && t.configs && t.configs.length && t.configs.some(function (c) { return !c.isExclude && urlMatches(c, href); }));
  }
  function passesCooldown(n, st) {
    var limits = (n.lifecycleConfig && n.lifecycleConfig.cooldownLimits) || [];
    return limits.every(function (l) {
      if (!l.max) return true;
      var span = (PERIODS[l.period] || PERIODS.day) * (l.periodCount || 1);
      return st.shows.filter(function (t) { return now() - t < span; }).length < l.max;
    });
  }
  function passesLifecycle(n, st) {
    var lc = n.lifecycleConfig || {};
    if (lc.stopShowingIfCompleted !== false && st.completed) return false;
    if (lc.stopShowingIfDismissed !== false && st.dismissed) return false;
    return true;
  }
  function passesSnooze(st) { return !(st.snoozedUntil && st.snoozedUntil > now()); }
  function checks(n) {
    var st = stateOf(n), href = S.location.href || '';
    return {
      lifecycle: passesLifecycle(n, st), cooldown: passesCooldown(n, st), snooze: passesSnooze(st),
      page: pageMatches(n.pageTargeting, href), hide: hiddenHere(n, href)
    };
  }
  function eligible(n) {
    if (n.archived || S.broken[n.variantId] || S.closed[n.variantId] || S.active[n.variantId]) return false;
    var c = checks(n);
    return c.lifecycle && c.cooldown && c.snooze && c.page && !c.hide;
  }
  function triggerType(n) { return (n.triggerConfig && n.triggerConfig.type) || 'immediately'; }
  function byPriority(a, b) {
    var pa = a.priority == null ? 1e9 : a.priority, pb = b.priority == null ? 1e9 : b.priority;
    return pa - pb;
  }
  // Shows the first eligible nudge (by priority) that the test accepts and that renders; one nudge at a time.
  function fire(test) {
    if (!S.booted || Object.keys(S.active).length) return false;
    return S.nudges.filter(function (x) { return test(x) && eligible(x); }).sort(byPriority).some(function (n) {
      S.fired[n.variantId] = true;
      S.lastTrigger = { type: triggerType(n), nudgeId: n.variantId, trigger: { type: triggerType(n) }, source: { type: 'trigger' } };
      return show(n, 0);
    });
  }
  function ofType(type) { return function (n) { return triggerType(n) === type; }; }

  // Screen entered (boot, setLocation): immediate nudges, then the timed ones.
  function onScreen() {
    S.timers.forEach(function (t) { clearTimeout(t); });
    S.timers = [];
    Object.keys(S.active).forEach(function (id) {
      var a = S.active[id];
      if (!a.forced && !pageMatches(a.nudge.pageTargeting, S.location.href || '')) close(a.nudge, false);
    });
    fire(ofType('immediately'));
    S.nudges.forEach(function (n) {
      var type = triggerType(n), delay = null;
      if (type === 'smart_delay') delay = 3000;
      if (type === 'after_time') {
        var d = n.triggerConfig.data || {};
        delay = (d.value || 0) * (d.unit === 'minutes' ? 60000 : d.unit === 'hours' ? HOUR : 1000);
      }
      if (delay != null && eligible(n)) {
        S.timers.push(setTimeout(function () { fire(function (x) { return x === n; }); }, delay));
      }
    });
    updateSimulation();
  }

  // ---- rendering -----------------------------------------------------------------------------------------
  function themeFor(n) {
    var custom = n.customThemeId != null ? S.themes[n.customThemeId] : null;
    if (!custom && !S.themeMode) return undefined;
    return { mode: S.themeMode || 'lightMode', theme: custom || {} };
  }
  function render(n, step) {
    var ok = nudgeServices.renderNudge(JSON.stringify({ nudge: n, stepIndex: step, theme: themeFor(n) }));
    if (!ok) warn('nudge ' + n.variantId + ' could not be rendered');
    return ok;
  }
  function show(n, step, forced) {
    if (step < 0 || step >= n.steps.length) return false;
    var prev = S.active[n.variantId];
    if (prev && !n.isCarousel) nudgeServices.unmountNudge(n.variantId);
    S.active[n.variantId] = { nudge: n, step: step, forced: !!forced };
    if (!render(n, step)) {
      delete S.active[n.variantId];
      if (!forced) S.broken[n.variantId] = true;
      return false;
    }
    var st = record(n, function (s) { s.step = step; if (!prev) s.shows.push(now()); });
    track('[Guides-Surveys] Viewed', n, { Step: step + 1, 'Times Shown': st.shows.length });
    updateSimulation();
    return true;
  }
  function unmount(n) {
    delete S.active[n.variantId];
    nudgeServices.unmountNudge(n.variantId);
    updateSimulation();
  }
  function close(n, noReactivation) {
    if (noReactivation) S.closed[n.variantId] = true;
    unmount(n);
  }
  function find(key) {
    var k = String(key);
    return S.nudges.filter(function (n) { return n.flagKey === k || String(n.variantId) === k; })[0];
  }
  function nudgeById(id) {
    var a = S.active[id];
    if (a) return a.nudge;
    if (S.debug && S.debug.nudge.variantId === id) return S.debug.nudge;
    return S.nudges.filter(function (n) { return n.variantId === id; })[0];
  }

  // ---- analytics -----------------------------------------------------------------------------------------
  function track(eventType, n, props) {
    var p = { 'Flag Key': n.flagKey, 'Variant Id': n.variantId, Title: n.title, Type: n.type };
    Object.keys(props || {}).forEach(function (k) { p[k] = props[k]; });
    var ev = { event_type: eventType, event_properties: p, time: now() };
    if (S.user) { ev.user_id = S.user.user_id; ev.device_id = S.user.device_id; }
    S.integrations.forEach(function (i) {
      try { i.track(ev); } catch (e) { warn('integration failed: ' + e); }
    });
  }

  // ---- survey answers ------------------------------------------------------------------------------------
  function submitResponses(n, stepIndex) {
    var answers = S.responses[n.variantId], step = n.steps[stepIndex];
    if (!answers || !step) return;
    step.content.forEach(function (block) {
      var r = block.uuid && answers[block.uuid];
      if (!r) return;
      delete answers[block.uuid];
      postJson('/v1/survey-responses', {
        api_key: S.apiKey, user_id: S.user && S.user.user_id, device_id: S.user && S.user.device_id,
        variant_id: n.variantId, flag_key: n.flagKey, step_id: step.id, block_id: block.uuid, response: r
      }).then(function (res) { if (!res.ok) warn('survey response not recorded: ' + res.status); },
        function (e) { warn('survey response not sent: ' + e.message); });
      track('[Guides-Surveys] Survey Response', n, { Step: stepIndex + 1, Response: r.stringResponse != null ? r.stringResponse : r.value });
    });
  }
  function surveyBlock(step) {
    return (step.content || []).filter(function (b) { return b.type && b.type.indexOf('survey_') === 0; })[0];
  }
  function compare(op, r, operand) {
    if (!r) return false;
    var values = [].concat(r.value, r.stringResponse).filter(function (v) { return v != null; });
    switch (op) {
      case 'eq': return values.some(function (v) { return String(v) === String(operand); });
      case 'neq': return !values.some(function (v) { return String(v) === String(operand); });
      case 'gt': return typeof r.value === 'number' && r.value > Number(operand);
      case 'lt': return typeof r.value === 'number' && r.value < Number(operand);
    }
    return false;
  }
  // The button's action; "use_conditional_logic" takes the first conditional action that the answer meets.
  function determineAction(step, meta, response) {
    meta = meta || {};
    var action = meta.action || meta.defaultAction || null;
    if (!action || action.type !== 'use_conditional_logic') return action;
    var block = surveyBlock(step || {}), bm = (block && block.meta) || {};
    var conditions = meta.conditionalActions || bm.conditionalActions || [];
    for (var i = 0; i < conditions.length; i++) {
      if (compare(conditions[i].operator, response, conditions[i].operand)) return conditions[i].action;
    }
    return meta.defaultAction || bm.defaultAction || { type: 'step_forward' };
  }

  // ---- actions -------------------------------------------------------------------------------------------
  function complete(n, stepIndex) {
    submitResponses(n, stepIndex);
    record(n, function (s) { s.completed = now(); });
    unmount(n);
    track('[Guides-Surveys] Completed', n, { Step: stepIndex + 1 });
  }
  function goTo(n, from, to) {
    if (to > from) submitResponses(n, from);
    if (to >= n.steps.length) return complete(n, from);
    if (to < 0) return;
    show(n, to, S.active[n.variantId] && S.active[n.variantId].forced);
  }
  function execNudgeAction(variantId, action, meta) {
    var a = S.active[variantId], n = nudgeById(variantId);
    if (!n) return warn('action for unknown nudge ' + variantId);
    var step = a ? a.step : 0;
    action = action || { type: 'step_forward' };
    switch (action.type) {
      case 'step_forward': return goTo(n, step, step + 1);
      case 'step_back': return goTo(n, step, step - 1);
      case 'go_to_step': return goTo(n, step, action.value);
      case 'complete': return complete(n, step);
      case 'dismiss': return dismiss(n);
      case 'snooze':
        var span = (PERIODS[action.interval] || PERIODS.day) * (action.value || 1);
        record(n, function (s) { s.snoozedUntil = now() + span; });
        track('[Guides-Surveys] Snoozed', n, { Step: step + 1 });
        return unmount(n);
      case 'link':
        nudgeServices.openLink(action.value, action.operation || 'blank');
        return track('[Guides-Surveys] Link Opened', n, { Step: step + 1, Link: action.value });
      case 'callback': return nudgeServices.runCallback(action.value);
      case 'app_review': return nudgeServices.requestAppReview(action.playStorePackageName);
      case 'nudge':
        var next = nudgeById(action.value);
        complete(n, step);
        if (next) show(next, 0, true);
        return;
      case 'click': return goTo(n, step, step + 1);
    }
  }
  function dismiss(n) {
    var a = S.active[n.variantId];
    record(n, function (s) { s.dismissed = now(); });
    unmount(n);
    track('[Guides-Surveys] Dismissed', n, { Step: (a ? a.step : 0) + 1 });
  }

  // ---- debug (preview) sessions --------------------------------------------------------------------------
  function updateSimulation() {
    if (!S.debug) return;
    var n = S.debug.nudge, c = checks(n), a = S.active[n.variantId], step = n.steps[a ? a.step : 0] || {};
    var ff = step.formFactor || {};
    var ctx = {
      lastTriggerEvent: S.lastTrigger, simulatedNudge: n, lastEvent: S.lastEvent, currentStepIndex: a ? a.step : 0,
      passesCooldown: c.cooldown && c.lifecycle, passesSnoozedConditions: c.snooze, passesPageTargeting: c.page,
      passesPinnedElement: S.debug.pinned, shouldTemporarilyHide: c.hide,
      passesTriggerMatch: !!S.fired[n.variantId] || triggerType(n) === 'immediately',
      passesClickedElement: triggerType(n) !== 'element_clicked' || !!S.fired[n.variantId],
      isAnchorableStep: ff.type === 'pin' || ff.type === 'tooltip', passesCustomThrottles: true,
      bypassCustomThrottles: S.debug.bypass, screen: S.location.href || '', endUser: S.user
    };
    simulationActions.updateSimulationContext(JSON.stringify(ctx));
    var selector = ff.anchorSelector ? ff.anchorSelector.selector : ff.anchor;
    if (selector) {
      callNative('isElementVisible', { selector: selector }).then(function (v) {
        if (S.debug && S.debug.pinned !== (v === 'true')) { S.debug.pinned = v === 'true'; updateSimulation(); }
      }, function () {});
    }
  }
  function startDebug(n) {
    S.debug = { nudge: n, bypass: false, pinned: true };
    callNative('showDebugToolbar', {}).then(null, function (e) { warn(e.message); });
    if (eligible(n)) show(n, 0, true); else updateSimulation();
  }

  // ---- triggers from the app -----------------------------------------------------------------------------
  var bus = {};
  var messageBus = {
    subscribe: function (topic, fn) { (bus[topic] = bus[topic] || []).push(fn); },
    publish: function (topic, payload) { (bus[topic] || []).forEach(function (fn) { fn(payload); }); }
  };
  messageBus.subscribe('rage_click', function () { fire(ofType('rage_click')); });
  messageBus.subscribe('user_inactive', function () { fire(ofType('user_confusion')); });
  messageBus.subscribe('click', function (p) {
    var id = p && p.event && p.event.target && p.event.target.identifier;
    if (id) fire(function (n) { return triggerType(n) === 'element_clicked' && n.triggerConfig.data.selector === id; });
  });

  var mutationTimer = null;
  function checkAppeared() {
    mutationTimer = null;
    if (!S.booted || Object.keys(S.active).length) return;
    S.nudges.filter(function (n) { return triggerType(n) === 'element_appeared' && eligible(n); }).forEach(function (n) {
      callNative('isElementVisible', { selector: n.triggerConfig.data.selector }).then(function (visible) {
        if (visible === 'true') fire(function (x) { return x === n; });
      }, function () {});
    });
  }

  // ---- the surface the Kotlin side calls ------------------------------------------------------------------
  function load(id) {
    var params = { api_key: S.apiKey, user_id: S.user.user_id, device_id: S.user.device_id, locale: S.options.locale };
    return getJson('/v1/guides-surveys', params).then(function (body) {
      if (id !== S.bootId) return;
      S.nudges = (body.nudges || []).filter(function (n) { return n && n.variantId != null && n.steps && n.steps.length; });
      S.themes = body.themes || {};
      S.booted = true;
      log('loaded ' + S.nudges.length + ' guides and surveys');
      onScreen();
      if (S.pendingShare) { var k = S.pendingShare; S.pendingShare = null; shareLink(k); }
    }, function (e) { warn('loading guides and surveys failed: ' + e.message); });
  }
  function shareLink(key) {
    var n = find(key);
    if (!S.booted) { S.pendingShare = key; return; }
    if (n) show(n, 0, true); else warn('no guide or survey for share key ' + key);
  }
  function closeAll() {
    Object.keys(S.active).forEach(function (id) { unmount(S.active[id].nudge); });
  }

  g.engagement = {
    init: function (apiKey, options) {
      S.apiKey = apiKey;
      S.options = options || {};
      log('init, platform ' + g.__GS_PLATFORM__);
    },
    boot: function (opts) {
      if (S.booted || S.user) g.engagement.shutdown();
      S.user = (opts && opts.user) || {};
      S.integrations = (opts && opts.integrations) || [];
      return load(++S.bootId);
    },
    shutdown: function () {
      closeAll();
      S.timers.forEach(function (t) { clearTimeout(t); });
      S.timers = [];
      S.bootId++;
      S.booted = false;
      S.user = null;
      S.nudges = [];
      S.closed = {};
      S.fired = {};
      S.responses = {};
      S.debug = null;
    },
    forwardEvent: function (event) {
      if (!event) return;
      S.lastEvent = { event: event.event_type, properties: event.event_properties || {}, timestamp: event.time };
      fire(function (n) { return triggerType(n) === 'analytics_event' && n.triggerConfig.data.event === event.event_type; });
    },
    setThemeMode: function (mode) {
      S.themeMode = mode;
      Object.keys(S.active).forEach(function (id) { var a = S.active[id]; show(a.nudge, a.step, a.forced); });
    },
    updateLanguage: function (locale) {
      S.options.locale = locale;
      if (S.booted) load(++S.bootId);
    },
    gs: {
      list: function () {
        return S.nudges.map(function (n) {
          var st = stateOf(n), status = 'not_started';
          if (S.active[n.variantId]) status = 'active';
          else if (st.completed) status = 'completed';
          else if (st.dismissed) status = 'dismissed';
          else if (!passesSnooze(st)) status = 'snoozed';
          else if (st.shows.length) status = 'seen';
          return { id: n.variantId, title: n.title, status: status, step: S.active[n.variantId] ? S.active[n.variantId].step : (st.step || 0) };
        });
      },
      show: function (key, stepIndex) {
        var n = find(key);
        if (!n) return warn('no guide or survey ' + key);
        show(n, stepIndex || 0, true);
      },
      reset: function (key, stepIndex) {
        var n = find(key);
        if (!n) return warn('no guide or survey ' + key);
        var store = loadStore();
        delete store[n.variantId];
        saveStore(store);
        delete S.closed[n.variantId];
        delete S.broken[n.variantId];
        show(n, stepIndex || 0, true);
      },
      closeAll: closeAll
    },
    _startNudgeDebug: function (opts) {
      var id = opts && opts.nudge && opts.nudge.variantId;
      getJson('/v1/guides-surveys/' + id, { api_key: S.apiKey }).then(function (body) { startDebug(body.nudge); },
        function (e) { warn('preview ' + id + ' failed: ' + e.message); });
    },
    _: { messageBus: messageBus }
  };

  g.nudgeActions = {
    closeNudge: function (n) { close(n, false); },
    closeNudgeWithoutReactivation: function (n) { close(n, true); },
    dismissNudge: dismiss,
    determineAction: determineAction,
    execNudgeAction: execNudgeAction,
    handleLinkTap: function (variantId, stepIndex, url) {
      if (!url) return;
      nudgeServices.openLink(url, 'blank');
      var n = nudgeById(variantId);
      if (n) track('[Guides-Surveys] Link Opened', n, { Step: stepIndex + 1, Link: url });
    },
    updateSurveyResponse: function (variantId, response) {
      var answers = S.responses[variantId] = S.responses[variantId] || {};
      if (response) answers[response.blockId] = response;
      else Object.keys(answers).forEach(function (k) { delete answers[k]; });
    },
    forceTriggerSingleNudge: function (n, payload) {
      S.lastTrigger = { type: 'direct', nudgeId: n.variantId, trigger: payload.trigger, source: payload.source };
      S.fired[n.variantId] = true;
      show(n, 0, true);
    },
    sendDirectedTrigger: function (n, payload) {
      var t = payload.trigger || {}, data = t.data || {};
      S.lastTrigger = { type: t.type, nudgeId: n.variantId, trigger: t, source: payload.source, overrides: payload.overrides };
      var matches = t.type === triggerType(n) &&
        (t.type !== 'analytics_event' || (n.triggerConfig.data || {}).event === data.event);
      if (matches || (payload.overrides && payload.overrides.triggerFilters)) {
        S.fired[n.variantId] = true;
        if (S.debug && S.debug.bypass || eligible(n)) show(n, 0, true);
      }
      updateSimulation();
    },
    restartDebugSession: function () {
      if (!S.debug) return;
      var n = S.debug.nudge, store = loadStore();
      if (S.active[n.variantId]) unmount(n);
      delete store[n.variantId];
      saveStore(store);
      delete S.closed[n.variantId];
      delete S.fired[n.variantId];
      startDebug(n);
    },
    stopDebugSession: function () {
      if (!S.debug) return;
      var n = S.debug.nudge;
      S.debug = null;
      if (S.active[n.variantId]) unmount(n);
      callNative('hideDebugToolbar', {}).then(null, function (e) { warn(e.message); });
    },
    toggleBypassCustomThrottles: function () {
      if (S.debug) { S.debug.bypass = !S.debug.bypass; updateSimulation(); }
    }
  };

  g.locationActions = {
    setLocation: function (location) {
      S.location = location || { href: '' };
      if (S.booted) onScreen();
    }
  };

  g.viewHierarchyMutationActions = {
    publishViewHierarchyMutation: function () {
      if (mutationTimer == null && S.booted) mutationTimer = setTimeout(checkAppeared, 300);
    }
  };

  g.shareLinkActions = { handleShareLink: shareLink };

  // Places content of size content.width x content.height beside target (all in dp) inside screen: on the
  // given side ("auto": below if it fits, else above, else the roomier side), aligned start/center/end,
  // kept on screen; arrow is where the pointer goes along the content's edge facing the target.
  g.pinPositioning = {
    position: function (target, content, screen, placement, alignment) {
      var gap = 12, margin = 8, side = placement || 'auto';
      var room = {
        bottom: screen.height - (target.y + target.height), top: target.y,
        right: screen.width - (target.x + target.width), left: target.x
      };
      if (side === 'auto') {
        if (room.bottom >= content.height + gap) side = 'bottom';
        else if (room.top >= content.height + gap) side = 'top';
        else side = ['bottom', 'top', 'right', 'left'].sort(function (a, b) { return room[b] - room[a]; })[0];
      }
      var vertical = side === 'top' || side === 'bottom', x, y;
      function along(start, size, length) {
        if (alignment === 'start') return start;
        if (alignment === 'end') return start + size - length;
        return start + size / 2 - length / 2;
      }
      function clamp(v, lo, hi) { return Math.max(lo, Math.min(v, Math.max(lo, hi))); }
      if (vertical) {
        x = along(target.x, target.width, content.width);
        y = side === 'top' ? target.y - content.height - gap : target.y + target.height + gap;
      } else {
        y = along(target.y, target.height, content.height);
        x = side === 'left' ? target.x - content.width - gap : target.x + target.width + gap;
      }
      x = Math.round(clamp(x, margin, screen.width - content.width - margin));
      y = Math.round(clamp(y, margin, screen.height - content.height - margin));
      var arrow = vertical
        ? { x: Math.round(clamp(target.x + target.width / 2 - x - 12, margin, content.width - 24 - margin)) }
        : { y: Math.round(clamp(target.y + target.height / 2 - y - 6, margin, content.height - 12 - margin)) };
      var tail = alignment === 'start' || alignment === 'end' ? '-' + alignment : '';
      return Promise.resolve({ x: x, y: y, arrow: arrow, placement: side + tail });
    }
  };
})(globalThis);
