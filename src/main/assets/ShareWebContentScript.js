// Injected into concept pages (ConceptPageWebViewActivity): the page's own alerts are shown as
// native dialogs through the app's JavaScript bridge.
(function () {
    if (typeof WebAppInterface === 'undefined') {
        return;
    }
    window.alert = function (message) {
        WebAppInterface.alert(document.title || '', String(message));
    };
})();
